/*
 * Runs a DownloadTask step: kind 0 starts holder.download(), and any other kind passes
 * holder.targetFile to holder.listener.success.
 */
package unnamed;

public final class SuccessRunnable implements Runnable {

	public final DownloadTask holder;

	public final int kind;

	public SuccessRunnable(final DownloadTask holder, final int kind) {
		this.holder = holder;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				holder.download();
				break;
			default:
				holder.listener.success(holder.targetFile);
				break;
		}
	}
}

/*
 * Supplies fallback values for a comment item extractor's properties, and each method ignores its
 * argument and returns a constant. Text fields give an empty string, counts and position give -1,
 * the next page and upload date give null, links give an empty list, and every flag gives false.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.comments.CommentsInfoItemExtractor;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.stream.Description;

public abstract class CommentsInfoDefaults {
    public static String getName(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return "";
    }

    public static Description getDescription(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return Description.EMPTY_DESCRIPTION;
    }

    /**
     * Returns -1 rather than 0, so a result of 0 can still stand for a real zero count. The same
     * holds for the reply count and the position.
     */
    public static int getLikeCount(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return -1;
    }

    /**
     * Returns null, so code that reads this value must check for null before it loads more items.
     */
    public static Page getNextPage(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return null;
    }

    public static int getReplyCount(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return -1;
    }

    public static int getPosition(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return -1;
    }

    public static String getUploaderUrl(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return "";
    }

    public static String getUploaderName(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return "";
    }

    /**
     * Also null, so callers that format a date need a null check.
     */
    public static DateWrapper getUploadDate(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return null;
    }

    /**
     * Collections.emptyList is immutable, so a caller that adds to the result gets
     * UnsupportedOperationException.
     */
    public static List getLinks(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return Collections.emptyList();
    }

    public static String getThumbnailUrl(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return "";
    }

    public static String getUploaderAvatarUrl(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return "";
    }

    public static boolean isPinned(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return false;
    }

    public static boolean isHeartedByUploader(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return false;
    }

    public static boolean isUploaderVerified(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return false;
    }

    public static boolean isChannelOwner(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return false;
    }

    public static boolean isFavorited(CommentsInfoItemExtractor commentsInfoItemExtractor) {
        return false;
    }
}

/*
 * Parses LRC lyrics into time-sorted lines and draws them two at a time in karaoke style, filling
 * each line left to right in gold as playback moves. setLrcText builds the line list and gives
 * each line a clamped duration. updateTime stores the position and triggers a redraw. onDraw then
 * picks an even-indexed pair of lines: the first is drawn left-aligned at full size and the second
 * right-aligned and smaller below it. The six paints are shared by both lines, so their size and
 * alignment are set again on each draw.
 */
package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ErrorLogHelper;

public class LrcView extends View {
    // 歌词行数据类
    public static class LrcLine {
        long time;      // 开始时间（毫秒）
        long duration;  // 持续时间（毫秒）
        String text;    // 歌词文本

        /**
         * duration stays 0 until setLrcText fills it in after sorting; getProgress treats 0 as no
         * progress.
         */
        public LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
            this.duration = 0;
        }
    }

    /**
     * After setLrcText this list is sorted by ascending time and may hold several entries with the
     * same time or with empty text.
     */
    private final List<LrcLine> mLrcLines = new ArrayList<>();
    private final Paint mSungPaint = new Paint();       // 填充文字画笔
    private final Paint mUnsungPaint = new Paint();     // 非填充文字画笔
    private final Paint mSungStroke = new Paint();      // 描边画笔（填充部分）
    private final Paint mUnsungStroke = new Paint();    // 描边画笔（非填充部分）
    private final Paint mNextPaint = new Paint();       // 即将播放画笔
    private final Paint mNextStroke = new Paint();      // 即将播放描边画笔
    /**
     * Playback position in milliseconds, set by updateTime; setLrcText does not reset it.
     */
    private long mCurrentTime = 0;
    private float mTextSize = 52f;  // 当前歌词文字大小
    private float mSmallTextSize = 44f;  // 即将播放的歌词文字大小
    private float mLineGap = 40f;  // 行间距
    private float mPadding = 60f;  // 左右边距

    // 颜色设置
    private final int mSungColor = Color.parseColor("#FFD700");      // 已播放部分 - 金黄色
    private final int mUnsungColor = Color.parseColor("#FFFFFF");    // 未播放部分 - 白色
    private final int mNextColor = Color.parseColor("#FFFFFF");      // 即将播放 - 白色
    private final int mStrokeColor = Color.parseColor("#000000");    // 描边颜色 - 黑色

    private boolean mHasLrc = false;  // 是否有歌词

    private static final float PROGRESS_FACTOR = 0.9f;  // 进度控制因子，可以调整这个值来改变歌词变化速度
    /**
     * Matches [mm:ss.xx], [mm:ss.xxx] or the same with a colon before the fraction; minutes and
     * seconds must be exactly two digits each.
     */
    private static final Pattern LRC_TAG_PATTERN = Pattern.compile("\\[(\\d{2}):(\\d{2})[.:](\\d{2,3})\\]");

    public LrcView(Context context) {
        super(context);
        init();
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Current-line paints are left-aligned at mTextSize and upcoming-line paints right-aligned at
     * mSmallTextSize; drawLineLeftToRight later overrides size and alignment on the sung and
     * unsung paints for each line it draws.
     */
    private void init() {
        setupPaint(mSungPaint, mSungColor, mTextSize, Paint.Align.LEFT);           // 左对齐
        setupStrokePaint(mSungStroke, mTextSize, Paint.Align.LEFT);                // 左对齐描边
        setupPaint(mUnsungPaint, mUnsungColor, mTextSize, Paint.Align.LEFT);       // 左对齐
        setupStrokePaint(mUnsungStroke, mTextSize, Paint.Align.LEFT);              // 左对齐描边
        setupPaint(mNextPaint, mNextColor, mSmallTextSize, Paint.Align.RIGHT);     // 右对齐
        setupStrokePaint(mNextStroke, mSmallTextSize, Paint.Align.RIGHT);          // 右对齐描边
    }

    private void setupPaint(Paint paint, int color, float textSize, Paint.Align align) {
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(align);
    }

    /**
     * Outline width scales with size, e.g. 52 px text gives about 7.3 px; it is drawn before the
     * fill, so only the part outside the glyph shows as a black edge.
     */
    private void setupStrokePaint(Paint paint, float textSize, Paint.Align align) {
        paint.setColor(mStrokeColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(textSize * 0.14f);
        paint.setTextAlign(align);
    }
    
    public boolean hasLrc() {
        return mHasLrc;
    }
    
    /**
     * Nothing is drawn until lyrics are loaded; an empty list is also checked so getTopIndex's
     * index 0 is never read from an empty list.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mHasLrc || mLrcLines.isEmpty()) {
            return;
        }
        
        // 设置起始x坐标
        float currentX = mPadding;
        // For right-aligned text, x is the right edge, so the upcoming line ends mPadding from the
        // right side.
        float nextX = getWidth() - mPadding;  // 即将播放歌词的起始位置
        
        // 计算起始y坐标（居中靠上一点）
        float startY = (getHeight() / 2f) - (mTextSize * 0.6f);
        // Baseline of the second line, one text height plus the line gap below the first.
        float nextLineY = startY + mTextSize + mLineGap;
        
        int topIndex = getTopIndex();
        
        // 绘制当前行
        if (topIndex < mLrcLines.size()) {
            LrcLine currentLine = mLrcLines.get(topIndex);
            float progress = getProgress(currentLine);
            drawLineLeftToRight(canvas, currentLine, currentX, startY, mTextSize, progress, Paint.Align.LEFT);
        }
        
        // 绘制下一行（如果有）
        if (topIndex + 1 < mLrcLines.size()) {
            LrcLine nextLine = mLrcLines.get(topIndex + 1);
            float progress = getProgress(nextLine);
            
            // 只有当歌词开始显示时才使用填充效果
            if (progress > 0) {
                // The second line of a pair starts filling once its own timestamp has passed, so
                // both lines can show progress at the same moment.
                drawLineLeftToRight(canvas, nextLine, nextX, nextLineY, mSmallTextSize, progress, Paint.Align.RIGHT);
            } else {
                // 如果还没开始显示，使用普通描边样式
                mNextPaint.setTextSize(mSmallTextSize);
                mNextStroke.setTextSize(mSmallTextSize);
                mNextStroke.setStrokeWidth(mSmallTextSize * 0.14f);
                
                // 绘制描边
                drawTextWithStroke(canvas, nextLine.text, nextX, nextLineY, mNextPaint, mNextStroke);
            }
        }
    }
    
    /**
     * Progress is elapsed time over 90% of the duration, clamped to 0..1, so the fill completes
     * before the next line starts. Example: duration 2000, elapsed 900 gives 900 / 1800 = 0.5.
     */
    private float getProgress(LrcLine line) {
        if (mCurrentTime < line.time) {
            return 0;
        }
        float progress = line.duration > 0 ? 
            (float) (mCurrentTime - line.time) / (line.duration * PROGRESS_FACTOR) : 0;
        return Math.max(0, Math.min(1, progress));
    }

    /**
     * Finds the last line whose time is at or before mCurrentTime, then rounds down to an even
     * index so lines show in fixed pairs. Example: times 0, 3000, 6000 at 4000 ms gives index 1,
     * then 0; at 7000 ms it gives 2.
     */
    private int getTopIndex() {
        if (mLrcLines.isEmpty()) return 0;
        if (mCurrentTime < mLrcLines.get(0).time) return 0;

        int index = 0;
        for (int i = 0; i < mLrcLines.size(); i++) {
            if (mLrcLines.get(i).time <= mCurrentTime) {
                index = i;
            } else {
                break;
            }
        }
        return Math.min(index / 2 * 2, mLrcLines.size() - 1);
    }
    
    /**
     * 绘制带有描边效果的文字
     */
    private void drawTextWithStroke(Canvas canvas, String text, float x, float y, Paint fillPaint, Paint strokePaint) {
        // 先绘制描边
        canvas.drawText(text, x, y, strokePaint);
        // 再绘制填充
        canvas.drawText(text, x, y, fillPaint);
    }
    
    // 从左到右填充绘制
    private void drawLineLeftToRight(Canvas canvas, LrcLine line, float x, float y, float textSize, float progress, Paint.Align align) {
        if (TextUtils.isEmpty(line.text)) return;

        // 更新画笔大小
        mSungPaint.setTextSize(textSize);
        // The sung and unsung paints serve both the large left line and the small right line, so
        // size, alignment and stroke width must be reset on every call.
        mSungPaint.setTextAlign(align);
        mSungStroke.setTextSize(textSize);
        mSungStroke.setTextAlign(align);
        mSungStroke.setStrokeWidth(textSize * 0.14f);
        mUnsungPaint.setTextSize(textSize);
        mUnsungPaint.setTextAlign(align);
        mUnsungStroke.setTextSize(textSize);
        mUnsungStroke.setTextAlign(align);
        mUnsungStroke.setStrokeWidth(textSize * 0.14f);

        // 计算文字宽度
        float textWidth = mSungPaint.measureText(line.text);
        
        // 根据对齐方式调整绘制位置
        float startX, endX;
        // startX..endX is the text's horizontal span, from x to the right for LEFT and from x to
        // the left for RIGHT.
        if (align == Paint.Align.LEFT) {
            startX = x;
            endX = x + textWidth;
        } else {
            startX = x - textWidth;
            endX = x;
        }
        
        // 计算当前的填充位置
        float sungEndX = startX + (textWidth * progress);
        
        // 绘制未填充部分
        canvas.drawText(line.text, x, y, mUnsungStroke);
        // The unsung outline covers the whole text; white fill is then clipped to the part after
        // sungEndX, and at full progress this step is skipped.
        if (progress < 1) {
            canvas.save();
            // The 5 px beyond the end and the band from one text size above the baseline to half
            // below keep glyph edges and descenders inside the clip.
            canvas.clipRect(sungEndX, y - textSize, endX + 5, y + textSize * 0.5f);
            canvas.drawText(line.text, x, y, mUnsungPaint);
            canvas.restore();
        }
        
        // 绘制填充部分
        if (progress > 0) {
            canvas.save();
            // The gold outline and fill are clipped to the sung span and painted over the black
            // unsung outline already drawn there.
            canvas.clipRect(startX - 5, y - textSize, sungEndX, y + textSize * 0.5f);
            canvas.drawText(line.text, x, y, mSungStroke);
            canvas.drawText(line.text, x, y, mSungPaint);
            canvas.restore();
        }
    }

    /**
     * Replaces all lyrics: the old list is always cleared first, and empty or null input leaves
     * the view blank.
     */
    public void setLrcText(String lrcText) {
        mLrcLines.clear();
        mHasLrc = false;
        
        if (TextUtils.isEmpty(lrcText)) {
            invalidate();
            return;
        }

        String[] lines = lrcText.split("\n");
        for (String line : lines) {
            line = line.trim();
            // Metadata tags such as title, artist and offset are dropped as whole lines, so an
            // offset value is not applied.
            if (TextUtils.isEmpty(line) || line.matches("^\\[(ti|ar|al|by|offset|re|ve):.*\\].*")) {
                continue;
            }

            Matcher matcher = LRC_TAG_PATTERN.matcher(line);
            ArrayList<Long> times = new ArrayList<>();
            
            while (matcher.find()) {
                long minute = Long.parseLong(matcher.group(1));
                long second = Long.parseLong(matcher.group(2));
                String msStr = matcher.group(3);
                long millisecond = msStr.length() == 2 ? 
                    Long.parseLong(msStr) * 10 : Long.parseLong(msStr);
                // Two-digit fractions are hundredths and are multiplied by 10, e.g. "50" becomes
                // 500 ms; three digits are read as milliseconds.
                long time = ErrorLogHelper.multiplyAdd(second, 1000L, minute * 60000L, millisecond);
                times.add(time);
            }

            // The text is whatever is left once every time tag is removed, so
            // "[00:10.00][00:40.00]Hi" yields "Hi".
            String text = LRC_TAG_PATTERN.matcher(line).replaceAll("").trim();
            
            // 即使文本为空也添加时间标签
            for (long time : times) {
                // A line with several tags adds one entry per time, all sharing the same text.
                mLrcLines.add(new LrcLine(time, text));
            }
        }

        // 按时间升序排序
        mLrcLines.sort((l1, l2) -> Long.compare(l1.time, l2.time));

        // Each duration is the gap to the next line, with 5000 ms for the last, clamped to
        // 1000..8000. Equal timestamps give 0, which becomes 1000.
        for (int i = 0; i < mLrcLines.size(); i++) {
            if (i < mLrcLines.size() - 1) {
                mLrcLines.get(i).duration = mLrcLines.get(i + 1).time - mLrcLines.get(i).time;
            } else {
                mLrcLines.get(i).duration = 5000;
            }
            
            // 确保每行歌词至少显示1秒
            if (mLrcLines.get(i).duration < 1000) {
                mLrcLines.get(i).duration = 1000;
            }
            
            // 确保每行歌词最多显示8秒
            if (mLrcLines.get(i).duration > 8000) {
                mLrcLines.get(i).duration = 8000;
            }
        }

        // Lines with no valid time tag add nothing, so text with no tags at all leaves mHasLrc
        // false.
        mHasLrc = !mLrcLines.isEmpty();
        invalidate();
    }

    /**
     * Calls made before lyrics load are ignored, so mCurrentTime keeps its earlier value.
     */
    public void updateTime(long time) {
        if (!mHasLrc) return;
        mCurrentTime = time;
        invalidate();
    }

    /**
     * Example: size 40 is raised to 48, giving a small size of 40.8 and a line gap of 38.4.
     */
    public void setTextSize(float size) {
        // 确保最小字体大小不小于48
        mTextSize = Math.max(size, 48f);
        // 即将播放的文字稍微小一点
        mSmallTextSize = mTextSize * 0.85f;
        mLineGap = mTextSize * 0.8f;  // 调整行间距比例
        
        setupPaint(mSungPaint, mSungColor, mTextSize, Paint.Align.LEFT);
        setupStrokePaint(mSungStroke, mTextSize, Paint.Align.LEFT);
        setupPaint(mUnsungPaint, mUnsungColor, mTextSize, Paint.Align.LEFT);
        setupStrokePaint(mUnsungStroke, mTextSize, Paint.Align.LEFT);
        setupPaint(mNextPaint, mNextColor, mSmallTextSize, Paint.Align.RIGHT);
        setupStrokePaint(mNextStroke, mSmallTextSize, Paint.Align.RIGHT);
        invalidate();
    }
}

/*
 * Draws a small badge into an ImageView for a home-screen video item: either a remote logo image
 * loaded with Glide, or a text label on a rounded coloured strip with an optional remote icon on
 * its left. The shorter setLogo overloads pass null for the missing arguments to the five-argument
 * version. That version first cancels any earlier request for the same view, then chooses image
 * mode or text mode. Text mode builds an off-screen LinearLayout, and redrawContainer measures it
 * and draws it into a bitmap that becomes the ImageView's content. A static weak map links each
 * ImageView to its outstanding icon request, so a later setLogo call on that view can cancel it.
 */
package com.valraria.android.tv.lvdou;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import unnamed.ErrorLogHelper;

import java.util.Map;
import java.util.WeakHashMap;

public class HomeVodConfig {
    private static final String TAG = "HomeVodConfig";

    // 每个ImageView当前未完成的图标请求
    private static final Map<ImageView, SimpleTarget<Drawable>> PENDING_ICONS = new WeakHashMap<>();

    /**
     * Cancels both kinds of work tied to the view: the plain Glide load started into the view
     * itself, and the custom icon target recorded in PENDING_ICONS, which Glide cannot reach
     * through the view. Without the second clear, a slow icon from an earlier call could finish
     * later and redraw a stale badge into this view.
     */
    private static void clearPendingLoads(ImageView imageView) {
        Context appContext = imageView.getContext().getApplicationContext();
        Glide.with(appContext).clear(imageView);
        SimpleTarget<Drawable> pending = PENDING_ICONS.remove(imageView);
        // Only a request whose callback has not yet run is still in the map, because both
        // callbacks remove their own entry.
        if (pending != null) {
            Glide.with(appContext).clear(pending);
        }
    }
    
    /**
     * 创建一个带圆角的背景
     */
    private static Drawable createRoundedBackground(Context context) {
        // Uses the same rounded, translucent dark style as the default text-badge background in
        // setTextLogo; the corner radius is in pixels, not dp.
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(4f);
        drawable.setColor(android.graphics.Color.parseColor("#CC1a1a1a"));
        return drawable;
    }

    /**
     * 根据文字内容获取默认图标
     */
    private static int getDefaultIconForText(String text) {
        // 根据分类名称选择相应的系统图标
        
        // 热门/推荐类 - 星星图标
        if (text.contains("热门") || text.contains("推荐") || text.contains("热播")) {
            // The checks run top to bottom and the first match wins, so "热播剧" gets the star rather
            // than the slideshow icon, even though it also contains "剧".
            return android.R.drawable.btn_star_big_on; // 实心星星
        }
        // 最新类 - 同步/更新图标
        else if (text.contains("最新") || text.contains("新上")) {
            return android.R.drawable.ic_popup_sync; // 同步图标
        }
        // 电影类 - 多媒体播放图标
        else if (text.contains("电影") || text.contains("影院")) {
            return android.R.drawable.ic_media_play; // 播放图标
        }
        // 连续剧类 - 幻灯片图标
        else if (text.contains("剧") || text.contains("连续")) {
            return android.R.drawable.ic_menu_slideshow; // 幻灯片图标
        }
        // 动漫类 - 图片库图标
        else if (text.contains("动漫") || text.contains("动画")) {
            return android.R.drawable.ic_menu_gallery; // 图库图标
        }
        // 其他分类 - 更多菜单
        else {
            return android.R.drawable.ic_menu_more; // 更多图标
        }
    }

    // 委托给getDefaultIconForText
    private static int getIconForText(String text) {
        return getDefaultIconForText(text);
    }

    /**
     * 重新绘制容器内容到ImageView
     */
    private static void redrawContainer(LinearLayout container, int width, int height, ImageView target) {
        // The container is never attached to a window, so it has no size of its own; measuring
        // with EXACTLY specs and laying out at the origin gives it exactly width by height pixels
        // before it is drawn into a new ARGB_8888 bitmap. A zero or negative size makes
        // createBitmap throw, which lands in the catch and leaves the target's previous image in
        // place.
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            container.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            );
            container.layout(0, 0, width, height);
            container.draw(canvas);
            bitmap.setHasAlpha(true);
            target.setImageBitmap(bitmap);
            target.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogHelper.logError(e, new StringBuilder("重新绘制容器出错: "), TAG);
        }
    }

    /**
     * 设置logo
     * @param imageView ImageView视图
     * @param text 文本内容
     * @param imageUrl logo图片URL
     * @param icon 图标URL
     * @param bgColor 背景颜色
     */
    public static void setLogo(ImageView imageView, String text, String imageUrl, String icon, String bgColor) {
        if (imageView == null) {
            Log.e(TAG, "ImageView is null");
            return;
        }

        try {
            // Cancellation comes first, so even the early hide below leaves no earlier load able
            // to repaint this view.
            clearPendingLoads(imageView);
            // 如果没有设置文字和图片URL，隐藏ImageView
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(imageUrl)) {
                // When both are empty there is nothing to draw, so the view is collapsed rather
                // than left showing a previous badge.
                imageView.setVisibility(View.GONE);
                return;
            }

            // 显示ImageView并设置基本属性
            imageView.setVisibility(View.VISIBLE);
            
            // 设置ImageView大小和属性，让文字能完整显示
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // If the view has no layout params yet, its size settings are left unchanged, and only
            // the max bounds below apply.
            if (params != null) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 让宽度根据内容自适应
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 让高度根据内容自适应
                imageView.setLayoutParams(params);
            }
            
            // 设置ImageView属性
            imageView.setAdjustViewBounds(true);
            // With adjustViewBounds and wrap_content, these caps keep the drawn badge within 76×20
            // dp while keeping its aspect ratio; FIT_END pushes a smaller image to the end edge.
            imageView.setMaxWidth(Utils.dpToPx(imageView.getContext(), 76));
            imageView.setMaxHeight(Utils.dpToPx(imageView.getContext(), 20));
            imageView.setScaleType(ImageView.ScaleType.FIT_END); // 靠右对齐
            
            // 如果父容器是RelativeLayout，强制设置右上角对齐
            if (imageView.getParent() instanceof RelativeLayout) {
                // The cast relies on the parent being a RelativeLayout, as checked above.
                // ALIGN_PARENT_TOP is removed and then added again, so the view ends up anchored
                // to the top-end corner with all margins zero.
                RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                rparams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                rparams.addRule(RelativeLayout.ALIGN_PARENT_END);
                rparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rparams.setMargins(0, 0, 0, 0); // 移除margin
                rparams.topMargin = 0;
                rparams.rightMargin = 0;
                imageView.setLayoutParams(rparams);
                imageView.requestLayout();
            }
            
            TextUtils.isEmpty(icon);
            
            // 检查网络状态
            if (!Utils.isNetworkAvailable(imageView.getContext())) {
                // This check only logs; the branch below decides what to do when offline.
                Log.w(TAG, "网络不可用，无法加载图标");
            }
            
            // 如果有图片URL，优先加载图片
            if (!TextUtils.isEmpty(imageUrl)) {
                // 检查网络状态 - 如果图片无法加载，尝试使用后备文字logo
                if (!Utils.isNetworkAvailable(imageView.getContext())) {
                    // When offline and text is present, the code falls back to the text badge.
                    // When offline without text, it falls through and still starts the Glide load,
                    // which can succeed from the disk cache or else shows the transparent error
                    // drawable.
                    Log.w(TAG, "网络不可用，无法加载图片logo");
                    // 如果有文字内容，使用文字logo作为后备
                    if (!TextUtils.isEmpty(text)) {
                        setTextLogo(imageView, text, icon, bgColor);
                        return;
                    }
                }
                
                // logo图片尺寸
                int width = Utils.dpToPx(imageView.getContext(), 184);
                // The logo is loaded at 184×44 dp, larger than the 76×20 dp display caps, so the
                // ImageView shrinks it to fit.
                int height = Utils.dpToPx(imageView.getContext(), 44);
                
                // Uses the application context, so the request is not bound to an Activity
                // lifecycle. It loads straight into the view, so Glide.clear(imageView) in the
                // next clearPendingLoads cancels it.
                Glide.with(imageView.getContext().getApplicationContext())
                    .load(Utils.getAdminUrl(imageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height) // 精确控制logo尺寸
                    .error(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT)) // 透明背景
                    .into(imageView);
                    
            } else if (!TextUtils.isEmpty(text)) {
                // 设置文字logo
                setTextLogo(imageView, text, icon, bgColor);
            }
            
        } catch (Exception e) {
            // Any failure clears the drawable; the visibility set earlier is not changed back.
            Log.e(TAG, "设置logo出错: " + e.getMessage());
            e.printStackTrace();
            // 发生错误时重置ImageView状态
            imageView.setImageDrawable(null);
        }
    }

    /**
     * 设置文字logo
     */
    private static void setTextLogo(ImageView imageView, String text, String icon, String bgColor) {
        // Builds the badge in three phases: size and colour the container, optionally start an
        // asynchronous icon load, then add the text and render. The text-only render happens at
        // once; when an icon is requested, its callback renders again with the icon in front, so
        // the view shows text first and the icon once it arrives.
        try {
            int minWidth = Utils.dpToPx(imageView.getContext(), 50);  // 初始宽度
            // 15 dp is the height of the final bitmap, below the 20 dp maximum set on the
            // ImageView.
            int containerHeight = Utils.dpToPx(imageView.getContext(), 15);  // 容器高度    
            
            // 创建容器
            final LinearLayout container = new LinearLayout(imageView.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                minWidth,
                containerHeight
            ));
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            container.setPadding(0, 1, 2, 1); // 最小padding
            
            // 使用GradientDrawable确保背景色正确应用
            android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
            gd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            gd.setCornerRadius(4f);
            // Color.parseColor throws IllegalArgumentException for an unrecognised string such as
            // "red1"; the catch then falls back to the same default colour used when bgColor is
            // empty.
            try {
                // 使用传入的颜色参数
                if (!TextUtils.isEmpty(bgColor)) {
                    gd.setColor(Color.parseColor(bgColor));
                } else {
                    // 如果没有传入颜色，使用默认浅黑色半透明
                gd.setColor(Color.parseColor("#CC1a1a1a"));
            }
            } catch (Exception e) {
                Log.e(TAG, "颜色格式无效，使用默认浅黑色半透明");
                gd.setColor(Color.parseColor("#CC1a1a1a"));
            }
            container.setBackground(gd);
            
            // 判断是否需要添加图标
            boolean hasIcon = !TextUtils.isEmpty(icon);
            // 检查网络状态，无网络时自动降级到无图标模式
            if (!Utils.isNetworkAvailable(imageView.getContext())) {
                // Offline, the icon is dropped entirely, so the width computed below leaves no
                // room for it.
                hasIcon = false;
                Log.w(TAG, "网络不可用，无法加载图标");
            }
            
            // 计算容器宽度
            int containerWidth = minWidth;
            // Width is estimated at 10 dp per character plus 8 dp, plus 14 dp for an icon, with a
            // 40 dp floor. For "电影" with an icon that gives 28 + 14 = 42 dp; without an icon, 28
            // dp is raised to 40 dp. The 50 dp starting width is used only for empty text, which
            // the callers in this class never pass.
            if (text.length() > 0) {
                // 根据文字长度调整宽度与图标一起考虑
                int textWidth = Utils.dpToPx(imageView.getContext(), 8 + text.length() * 10);
                
                // 如果有图标，加上图标的宽度
                int iconWidth = hasIcon ? Utils.dpToPx(imageView.getContext(), 14) : 0;
                int totalWidth = textWidth + iconWidth;
                
                int dynamicWidth = Math.max(Utils.dpToPx(imageView.getContext(), 40), totalWidth);
                container.setLayoutParams(new ViewGroup.LayoutParams(dynamicWidth, containerHeight));
                containerWidth = dynamicWidth;
            }
            // These copies are final so the anonymous target below can use them; the callbacks
            // render at this fixed size even after the icon is added.
            final int finalContainerWidth = containerWidth;
            final int finalContainerHeight = containerHeight;
            final LinearLayout finalContainer = container;
            
            ImageView iconView = null;
            if (hasIcon) {
                iconView = new ImageView(imageView.getContext());
            }
            
            // 如果有自定义图标URL，优先使用它
            if (hasIcon) {
                try {
                    // 图标大小
                    int iconSize = Utils.dpToPx(imageView.getContext(), 12);
                    // 完全移除间距
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        iconSize,
                        iconSize
                    );
                    iconParams.setMargins(0, 0, 0, 0); // 移除左右边距
                    iconParams.gravity = Gravity.CENTER_VERTICAL;
                    iconView.setLayoutParams(iconParams);
                    iconView.setPadding(0, 0, 0, 0); // 移除内边距
                    
                    // 完整的图标URL
                    final String fullIconUrl;
                        // The icon URL goes through getAdminUrl in the same way as the logo image
                        // URL.
                        fullIconUrl = Utils.getAdminUrl(icon);
                    
                    // 设置图标的显示属性
                    iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    
                    // 最终的iconView引用，供匿名内部类使用
                    final ImageView iconTarget = iconView;
                    
                    // 按目标ImageView生成signature
                    int uniqueSignature = System.identityHashCode(imageView);
                    // The signature combines the URL with the target view's identity hash, so two
                    // badges showing the same icon URL get distinct request keys. With both caches
                    // disabled, every call fetches the icon again.
                    String signatureData = fullIconUrl + "#" + uniqueSignature;
                    
                    // centerCrop at 12×12 dp fills the square icon slot. The returned target is
                    // stored in PENDING_ICONS right after this call, so the next setLogo on this
                    // view can cancel it.
                    SimpleTarget<Drawable> iconRequest = Glide.with(imageView.getContext().getApplicationContext())
                        .load(fullIconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                        .skipMemoryCache(true) // 跳过内存缓存
                        .signature(new com.bumptech.glide.signature.ObjectKey(signatureData)) // 每个请求使用唯一标识
                        .placeholder(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT)) // 透明占位符
                        .error(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT)) // 透明背景
                        .override(iconSize, iconSize) // 精确控制尺寸
                        .centerCrop()
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                // Removing the entry first marks the request as finished, so a
                                // later clearPendingLoads does not try to clear a completed
                                // target.
                                PENDING_ICONS.remove(imageView);
                                // 设置图标并强制重新绘制容器
                                iconTarget.setImageDrawable(resource);
                                
                                // 只有在确实成功加载图标时才添加到容器最左侧
                                if (iconTarget.getParent() == null) {
                                    // 创建一个新的容器来包裹图标
                                    LinearLayout iconContainer = new LinearLayout(imageView.getContext());
                                    // The icon gets its own match_parent-tall row, so
                                    // CENTER_VERTICAL centres it in the 15 dp strip, and index 0
                                    // places it before the text. The getParent check keeps a
                                    // repeated callback from adding the same view twice, which
                                    // would throw IllegalStateException.
                                    iconContainer.setLayoutParams(new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    ));
                                    iconContainer.setGravity(Gravity.CENTER_VERTICAL);
                                    iconContainer.addView(iconTarget);
                                    
                                    // 添加到主容器的最左侧
                                    finalContainer.addView(iconContainer, 0);
                                }
                                
                                // Draws into the original ImageView, replacing the text-only
                                // bitmap drawn earlier.
                                redrawContainer(finalContainer, finalContainerWidth, finalContainerHeight, imageView);
                            }
                            
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                PENDING_ICONS.remove(imageView);
                                // On failure the icon is left out, and the redraw repeats the
                                // text-only badge at the width that was sized to include the icon.
                                Log.e(TAG, "小图标加载失败: " + fullIconUrl);
                                // 图标加载失败，不添加图标到容器中
                                redrawContainer(finalContainer, finalContainerWidth, finalContainerHeight, imageView);
                            }
                        });
                    PENDING_ICONS.put(imageView, iconRequest);
                } catch (Exception e) {
                    Log.e(TAG, "创建或加载图标失败: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // 创建文本视图
            TextView textView = new TextView(imageView.getContext());
            String displayText = " " + text + " ";
            textView.setText(displayText);
            textView.setTextColor(Color.WHITE);
            // The text is 10 sp, bold and white with a black shadow, and is forced to one line and
            // ellipsized at the end, so text wider than the estimated width is cut with "…"
            // instead of wrapping.
            textView.setTextSize(10);
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            textView.setShadowLayer(2f, 0.8f, 0.8f, Color.BLACK);
            textView.setMaxLines(1);
            textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            
            // Weight 1 gives the text all the width the icon row does not take.
            params.weight = 1.0f;
            params.gravity = Gravity.CENTER_VERTICAL;
            // The container is emptied before the text is added, so at this point it holds only
            // the text; the icon can join it only later, in the load callback.
            textView.setLayoutParams(params);
            // 文字垂直居中
            textView.setGravity(Gravity.CENTER_VERTICAL);
            
            // 清除容器，重新布局
            container.removeAllViews();
            
            // 按正确顺序重新添加元素
            container.addView(textView);
            
            // 重新绘制最终布局到ImageView
            redrawContainer(container, finalContainerWidth, finalContainerHeight, imageView);
            
            // 确保容器重新绘制 - 将容器内容渲染到ImageView
            if (hasIcon && iconView != null) {
                // 如果有图标，使用异步加载后重新绘制容器的方式
                // 不需要在这里重新绘制，因为图标加载成功后会在onResourceReady中重新绘制
                // 图标加载失败时也会在onLoadFailed中重新绘制
            } else {
                // 如果没有图标，立即重新绘制
                redrawContainer(container, finalContainerWidth, finalContainerHeight, imageView);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "设置文字logo出错: " + e.getMessage());
            e.printStackTrace();
            // Clears whatever was drawn, so a half-built badge is not left showing.
            imageView.setImageDrawable(null);
        }
    }
    
    /**
     * 判断是否需要添加图标
     */
    private static boolean shouldAddIcon(String text) {
        // Returns true exactly when getDefaultIconForText would pick something other than the
        // generic "more" icon, since both test the same keywords.
        return text.contains("热门") || text.contains("推荐") || text.contains("热播") ||
               text.contains("最新") || text.contains("新上") ||
               text.contains("电影") || text.contains("影院") ||
               text.contains("剧") || text.contains("连续") ||
               text.contains("动漫") || text.contains("动画");
    }

    /**
     * 设置logo的重载方法
     */
    public static void setLogo(ImageView imageView, String text, String imageUrl) {
        // With null icon and bgColor, a text badge gets no icon and the default dark background.
        setLogo(imageView, text, imageUrl, null, null);
    }
    
    /**
     * 设置logo的重载方法
     */
    public static void setLogo(ImageView imageView, String text, String imageUrl, String icon) {
        // Uses the same default background; the icon is still loaded when it is non-empty and the
        // network is available.
        setLogo(imageView, text, imageUrl, icon, null);
    }
}

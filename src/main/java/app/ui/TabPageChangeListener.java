/*
 * Keeps MainActivity's filter and classic groups in step with the ViewPager. onPageSelected
 * records the page in selectedPage and shows the group for page 0 or 1. On page 2 it starts
 * FavoritesAsyncTask, and on every page it updates the banner. While scrolling beyond page 0,
 * onPageScrolled sets both heights through the shared classicLayoutParams. When scrolling stops,
 * onPageScrollStateChanged restores classicHeight or collapses both to 0 on page 2.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.renlera.FavoritesAsyncTask;
import com.valdara.masterfip.MainActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
   public final MainActivity mainActivity;
   public final ViewPager pager;

   public TabPageChangeListener(MainActivity mainActivity, ViewPager pager) {
      this.mainActivity = mainActivity;
      this.pager = pager;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      // Heights are settled only once a swipe has come to rest, undoing any partial height left by
      // onPageScrolled.
      if (state == ViewPager.SCROLL_STATE_IDLE) {
         // Off page 2, both groups get classicHeight back if either one is visible; if neither is,
         // the heights are left as they are.
         if (this.mainActivity.selectedPage != 2) {
            if (this.mainActivity.filterGroup.getVisibility() == View.VISIBLE
                  || this.mainActivity.classicGroup.getVisibility() == View.VISIBLE) {
               this.mainActivity.filterGroup.getLayoutParams().height = this.mainActivity.classicHeight;
               this.mainActivity.classicGroup.getLayoutParams().height = this.mainActivity.classicHeight;
            }
         } else {
            this.mainActivity.filterGroup.getLayoutParams().height = 0;
            this.mainActivity.classicGroup.getLayoutParams().height = 0;
         }
         // The heights were changed in place on the existing layout params, so a layout request is
         // needed for them to take effect.
         this.mainActivity.classicGroup.requestLayout();
         this.mainActivity.filterGroup.requestLayout();
      }
   }

   // Resizes both groups by the scroll offset once past the first page.
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (position == 0) return;

      int newHeight;
      // Example: filterHeight 300 and positionOffset 0.25 give offset 75 and height 225; at offset
      // 0 the height is 300 on position 1 but 0 on position 2 or higher.
      int offset = (int) (mainActivity.filterHeight * positionOffset);
      if (offset == 0 && position != 1) {
         newHeight = 0;
      } else {
         newHeight = mainActivity.filterHeight - offset;
      }
      mainActivity.classicLayoutParams.height = newHeight;
      // Both groups share one LayoutParams object, so they always end up with the same height.
      mainActivity.filterGroup.setLayoutParams(mainActivity.classicLayoutParams);
      mainActivity.classicGroup.setLayoutParams(mainActivity.classicLayoutParams);
   }

   @Override
   public void onPageSelected(int position) {
      // selectedPage records the selected page for onPageScrollStateChanged.
      mainActivity.selectedPage = position;

      // Separate checks: page 0 shows only the filter group and page 1 only the classic group;
      // other pages leave visibility unchanged.
      if (position == 0) {
         mainActivity.filterGroup.setVisibility(ViewGroup.VISIBLE);
         mainActivity.classicGroup.setVisibility(View.GONE);
      }
      if (position == 1) {
         mainActivity.classicGroup.setVisibility(View.VISIBLE);
         mainActivity.filterGroup.setVisibility(View.GONE);
      }
      if (position == 2) {
         new FavoritesAsyncTask(pager).execute();
      }
      // Called for every selected page, including pages that the checks above don't handle.
      mainActivity.updateBannerVisibility(position);
   }
}

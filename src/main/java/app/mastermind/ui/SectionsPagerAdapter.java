/*
 * Supplies a pager with one GameSetupFragment per page title resource. The page count is the title
 * array length, and position 0 creates section 1, so pages 0 to 3 become sections 1 to 4.
 */
package app.mastermind.ui;

import android.content.Context;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    // Page title string resources, one per tab
    private static final int[] holeTitleIds = new int[]{
            2131886352, 2131886353, 2131886354,
            2131886355
    };
    
    private final Context context;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }
    
    @Override
    public Fragment getItem(int position) {
        return GameSetupFragment.newInstance(position + 1);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return context.getResources().getString(holeTitleIds[position]);
    }
    
    @Override
    public int getCount() {
        return holeTitleIds.length;
    }
    
}

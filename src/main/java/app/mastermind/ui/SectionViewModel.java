/*
 * Holds a fragment's section number as LiveData and exposes a string label mapped from it with
 * Transformations.map. An active observer of the label receives "3" after setSectionNumber(3).
 */
package app.mastermind.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class SectionViewModel extends ViewModel {

    private MutableLiveData<Integer> sectionNumber;
    private LiveData<String> sectionLabel;

    private static String toLabel(Integer number) {
        return String.valueOf(number);
    }

    public SectionViewModel() {
        sectionNumber =  new MutableLiveData<>();
        sectionLabel = Transformations.map(sectionNumber, SectionViewModel::toLabel);
    }

    public LiveData<String> getSectionLabel() {
        return sectionLabel;
    }
    
    public void setSectionNumber(int number) {
        sectionNumber.setValue(number);
    }
    
}

/*
 * Lets the player pick a difficulty and two hint settings for one board size, saves them in one
 * preferences file per size, and starts the matching game activity. newInstance stores a section
 * number, which onCreate hands to SectionViewModel. The label observer in onCreateView turns that
 * number into footer text, a count of visible icons and a holeMode, then reloads that size's
 * preferences and checks the matching radio buttons. Each radio group listener updates a field,
 * recomputes the static pegOrder when a hint changes, then writes and rereads the preferences. The
 * start button plays a click sound and launches Game4 to Game7, passing the three values as
 * extras.
 */
package app.mastermind.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.mastermind.Game4;
import com.app.mastermind.Game5;
import com.app.mastermind.Game6;
import com.app.mastermind.Game7;
import com.app.mastermind.R;

import ui.binding.SettingsBinding;

public class GameSetupFragment extends Fragment {

    private SectionViewModel viewModel;
    private SettingsBinding binding;
    
    /**
     * Created in onCreateView and released in onDestroyView. A start tap while it is not playing
     * replaces it with a new player.
     */
    MediaPlayer clickSound;
    
    /**
     * Fades from full opacity to 80% and is applied to the start button on each tap.
     */
    private final AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.80f);
    
    /**
     * Doubles as the suffix of the preferences file name and as the selector of the game activity.
     * It stays "FourHoles" until the observer sets it from the section, and it is only ever one of
     * four strings.
     */
    String holeMode = "FourHoles";
    
    // Resource ids of the two hint pegs, ordered by the current hint settings
    static int[] pegOrder = {2131230907, 2131230905};
    
    /**
     * As written to preferences, difficulty is 0 or 1 and both hint values are 0, 1 or 2. All
     * three are overwritten by every loadPreferences call.
     */
    int difficulty;
    int existInPlace;
    int existNotInPlace;
    
    // Footer text resources, one per section
    private int[] holeLabelIds = new int[] {
            2131886178, 2131886177, 2131886348, 2131886080
    };
    
    /**
     * Only the four-hole branch of the start button stores its Intent here; the other sizes build
     * a local Intent.
     */
    Intent gameIntent;
    
    /**
     * Each size gets its own file, for example "PREFS_SETTINGS" + "SixHoles". Values are clamped
     * on the way out: any non-zero difficulty is stored as 1, and a hint value other than 0 or 1
     * (say 5 or -1) is stored as 2.
     */
    private void writePreferences(String holeMode) {
        final String mSettings = "PREFS_SETTINGS";
        SharedPreferences.Editor SP_Editor =  requireContext()
                .getSharedPreferences(mSettings + holeMode, Context.MODE_PRIVATE).edit();
        
        if (difficulty == 0) {
            SP_Editor.putInt("DIFFICULTY", 0);
        } else {
            SP_Editor.putInt("DIFFICULTY", 1);
        }
        
        if (existNotInPlace == 0) {
            SP_Editor.putInt("EXISTNOTINPLACE", 0);
        } else if (existNotInPlace == 1) {
            SP_Editor.putInt("EXISTNOTINPLACE", 1);
        } else {
            SP_Editor.putInt("EXISTNOTINPLACE", 2);
        }
        
        if (existInPlace == 0) {
            SP_Editor.putInt("EXISTINPLACE", 0);
        } else if (existInPlace == 1) {
            SP_Editor.putInt("EXISTINPLACE", 1);
        } else {
            SP_Editor.putInt("EXISTINPLACE", 2);
        }
        
        // apply() updates the in-memory preferences at once, so a loadPreferences call right after
        // it reads the new values back.
        SP_Editor.apply();
    }
    
    /**
     * A missing file or key falls back to difficulty 0, not-in-place 0 and in-place 1, so the two
     * hint defaults differ. Any unsaved field values are discarded.
     */
    public void loadPreferences(String holeMode) {
        final String mSettings = "PREFS_SETTINGS";
        SharedPreferences mSharedPreferences =  requireContext()
                .getSharedPreferences(mSettings + holeMode, Context.MODE_PRIVATE);
        
        difficulty        = mSharedPreferences.getInt("DIFFICULTY", 0);
        existNotInPlace   = mSharedPreferences.getInt("EXISTNOTINPLACE", 0);
        existInPlace      = mSharedPreferences.getInt("EXISTINPLACE", 1);
    }
    
    /**
     * The first id follows existNotInPlace and the second follows existInPlace, using one mapping
     * for both: 0 gives ...907, 1 gives ...905 and 2 gives ...906. For example, (2, 0) gives
     * {...906, ...907}. If the two values are equal or out of range, no branch matches and
     * pegOrder keeps its previous array. Because the array is static, the last instance to call
     * this sets it for all instances.
     */
    public void updatePegOrder() {
        if (existNotInPlace == 0 && existInPlace == 1) {
            GameSetupFragment.pegOrder = new int[] { 2131230907, 2131230905 };
        } else if (existNotInPlace == 0 && existInPlace == 2) {
            GameSetupFragment.pegOrder = new int[] { 2131230907, 2131230906 };
        } else if (existNotInPlace == 1 && existInPlace == 0) {
            GameSetupFragment.pegOrder = new int[] { 2131230905, 2131230907 };
        } else if (existNotInPlace == 1 && existInPlace == 2) {
            GameSetupFragment.pegOrder = new int[] { 2131230905, 2131230906 };
        } else if (existNotInPlace == 2 && existInPlace == 0) {
            GameSetupFragment.pegOrder = new int[] { 2131230906, 2131230907 };
        } else if (existNotInPlace == 2 && existInPlace == 1) {
            GameSetupFragment.pegOrder = new int[] { 2131230906, 2131230905 };
        }
    }
    
    /**
     * SectionsPagerAdapter passes position + 1, so the stored number runs from 1 to 4.
     */
    public static GameSetupFragment newInstance(int index) {
        GameSetupFragment fragment = new GameSetupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", index);
        fragment.setArguments(bundle);
        
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The ViewModel is scoped to this fragment, so each page keeps its own section number.
        viewModel = new ViewModelProvider(this).get(SectionViewModel.class);
        
        // With no arguments the fragment falls back to section 1, the four-hole layout.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt("section_number");
        }
        viewModel.setSectionNumber(index);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // The view is inflated without being attached to the container; the binding is dropped
        // again in onDestroyView.
        binding = SettingsBinding.inflate(inflater, container, false);
        final View rootView = binding.getRootView();
        
        final TextView footerText = binding.footerText;
        // These are final locals so the anonymous listeners below can capture them.
        final RadioButton difficultyEasy = binding.modeOption;
        final RadioButton difficultyHard = binding.radioOption7;
        final RadioButton notInPlaceNone = binding.radioOption1;
        final RadioButton notInPlaceOne = binding.radioOption2;
        final RadioButton notInPlaceTwo = binding.radioOption3;
        final RadioButton inPlaceNone = binding.radioOption4;
        final RadioButton inPlaceOne = binding.radioOption5;
        final RadioButton inPlaceTwo = binding.radioOption6;
        final ImageView holeImageFirst = binding.icon1;
        final ImageView holeImageSecond = binding.icon2;
        final ImageView holeImageThird = binding.icon3;
        
        // A new player is created for each view, which matches the release in onDestroyView.
        clickSound = MediaPlayer.create(requireContext(), 2131820550);
        
        // This reads the file for the current holeMode, which is "FourHoles" on a new fragment.
        // The observer reloads from the section's own file once the label is delivered.
        loadPreferences(holeMode);
        
        // After this, only the hint group listeners recompute pegOrder.
        updatePegOrder();
        
        // The label is the section number as text, for example "3". It is delivered once the view
        // lifecycle is active and again whenever the number changes.
        viewModel.getSectionLabel().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                
                // A label of "3" selects holeLabelIds[2]. A label outside "1" to "4" throws
                // ArrayIndexOutOfBoundsException, and a non-numeric one throws
                // NumberFormatException.
                footerText.setText(getString(holeLabelIds[Integer.parseInt(s) - 1]));
                
                // The number of visible icons is the section number minus one, so section 1 shows
                // none and section 4 shows all three.
                if (Integer.parseInt(s)-1 == 0) {
                    holeImageFirst.setVisibility(View.GONE);
                    holeImageSecond.setVisibility(View.GONE);
                    holeImageThird.setVisibility(View.GONE);
                } else if (Integer.parseInt(s)-1 == 1) {
                    holeImageFirst.setVisibility(View.VISIBLE);
                    holeImageSecond.setVisibility(View.GONE);
                    holeImageThird.setVisibility(View.GONE);
                } else if (Integer.parseInt(s)-1 == 2) {
                    holeImageFirst.setVisibility(View.VISIBLE);
                    holeImageSecond.setVisibility(View.VISIBLE);
                    holeImageThird.setVisibility(View.GONE);
                } else if (Integer.parseInt(s)-1 == 3) {
                    holeImageFirst.setVisibility(View.VISIBLE);
                    holeImageSecond.setVisibility(View.VISIBLE);
                    holeImageThird.setVisibility(View.VISIBLE);
                }

                // The section picks the preferences file and the game, for example "2" gives
                // "FiveHoles". The reload has to happen before the buttons below are set from the
                // fields.
                if (Integer.parseInt(s)-1 == 0) {
                    holeMode = "FourHoles";
                    loadPreferences(holeMode);
                } else if (Integer.parseInt(s) - 1 == 1) {
                    holeMode = "FiveHoles";
                    loadPreferences(holeMode);
                } else if (Integer.parseInt(s)-1 == 2) {
                    holeMode = "SixHoles";
                    loadPreferences(holeMode);
                } else if (Integer.parseInt(s)-1 == 3) {
                    holeMode = "SevenHoles";
                    loadPreferences(holeMode);
                }
                
                if (difficulty == 0) {
                    difficultyEasy.setChecked(true);
                } else {
                    difficultyHard.setChecked(true);
                }
                
                // Each hint value disables the option with the same value in the other group, so
                // both settings cannot hold one value. For example, existNotInPlace 1 makes
                // inPlaceOne unclickable. Options are only disabled here; the group listeners
                // re-enable them.
                if (existNotInPlace == 0) {
                    notInPlaceNone.setChecked(true);
                    inPlaceNone.setClickable(false);
                } else if (existNotInPlace == 1) {
                    notInPlaceOne.setChecked(true);
                    inPlaceOne.setChecked(false);
                    inPlaceOne.setClickable(false);
                } else {
                    notInPlaceTwo.setChecked(true);
                    inPlaceTwo.setChecked(false);
                    inPlaceTwo.setClickable(false);
                }
                
                // This mirrors the block above: the chosen in-place value disables the same value
                // in the not-in-place group.
                if (existInPlace == 0) {
                    inPlaceNone.setChecked(true);
                    notInPlaceNone.setChecked(false);
                    notInPlaceNone.setClickable(false);
                } else if (existInPlace == 1) {
                    inPlaceOne.setChecked(true);
                    notInPlaceOne.setChecked(false);
                    notInPlaceOne.setClickable(false);
                } else {
                    inPlaceTwo.setChecked(true);
                    notInPlaceTwo.setChecked(false);
                    notInPlaceTwo.setClickable(false);
                }
            }
        });

        final RadioGroup radioGroupNotInPlace = binding.notInPlaceGroup;
        
        radioGroupNotInPlace
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // option1 and option2 map to 0 and 1, and any other id maps to 2. The
                        // matching in-place option is disabled and the other two are re-enabled.
                        if (i == R.id.option1) {
                            inPlaceNone.setClickable(false);
                            inPlaceOne.setClickable(true);
                            inPlaceTwo.setClickable(true);
                            existNotInPlace = 0;
                            updatePegOrder();
                        } else if (i == R.id.option2) {
                            inPlaceNone.setClickable(true);
                            inPlaceOne.setClickable(false);
                            inPlaceTwo.setClickable(true);
                            existNotInPlace = 1;
                            updatePegOrder();
                        } else {
                            inPlaceNone.setClickable(true);
                            inPlaceOne.setClickable(true);
                            inPlaceTwo.setClickable(false);
                            existNotInPlace = 2;
                            updatePegOrder();
                        }
                        
                        // Rereading after the write keeps the fields equal to the stored, clamped
                        // values.
                        writePreferences(holeMode);
                        loadPreferences(holeMode);
                    }
                });
                    
        final RadioGroup radioGroupInPlace = binding.inPlaceGroup;
        
        radioGroupInPlace
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // option4 and option5 map to 0 and 1, and any other id maps to 2. The same
                        // value is disabled in the not-in-place group.
                        if (i == R.id.option4) {
                            notInPlaceNone.setClickable(false);
                            notInPlaceOne.setClickable(true);
                            notInPlaceTwo.setClickable(true);
                            existInPlace = 0;
                            updatePegOrder();
                        } else if (i == R.id.option5) {
                            notInPlaceNone.setClickable(true);
                            notInPlaceOne.setClickable(false);
                            notInPlaceTwo.setClickable(true);
                            existInPlace = 1;
                            updatePegOrder();
                        } else {
                            notInPlaceNone.setClickable(true);
                            notInPlaceOne.setClickable(true);
                            notInPlaceTwo.setClickable(false);
                            existInPlace = 2;
                            updatePegOrder();
                        }
                        
                        writePreferences(holeMode);
                        loadPreferences(holeMode);
                    }
                });
        
        final RadioGroup radioGroupDifficulty = binding.modeGroup;
        
        radioGroupDifficulty
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // option_mode gives 0 and any other checked id gives 1, which matches the
                        // clamping in writePreferences.
                        if (i == R.id.option_mode) {
                            difficulty = 0;
                        } else {
                            difficulty = 1;
                        }
                        
                        writePreferences(holeMode);
                        loadPreferences(holeMode);
                    }
                });
        
        final Button startGame = binding.startButton;
        
        startGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                view.startAnimation(clickAnimation);
                
                // When the player is not playing, it is stopped, released and recreated so each
                // tap plays from the start. While it is still playing, start() is called on the
                // running player.
                if (!clickSound.isPlaying()) {
                    clickSound.stop();
                    clickSound.release();
                    clickSound = MediaPlayer.create(requireContext(), 2131820550);
                    clickSound.start();
                } else {
                    clickSound.start();
                }
                
                // The three values go out under the same keys the preferences use. Since holeMode
                // is always one of these four strings, exactly one branch runs.
                if (holeMode.equals("FourHoles")) {
                    gameIntent = new Intent(getActivity(), Game4.class);
                    gameIntent.putExtra("DIFFICULTY", difficulty);
                    gameIntent.putExtra("EXISTNOTINPLACE", existNotInPlace);
                    gameIntent.putExtra("EXISTINPLACE", existInPlace);
                    startActivity(gameIntent);
                } else if (holeMode.equals("FiveHoles")) {
                    Intent intent = new Intent(getActivity(), Game5.class);
                    intent.putExtra("DIFFICULTY", difficulty);
                    intent.putExtra("EXISTNOTINPLACE", existNotInPlace);
                    intent.putExtra("EXISTINPLACE", existInPlace);
                    startActivity(intent);
                } else if (holeMode.equals("SixHoles")) {
                    Intent intent = new Intent(getActivity(), Game6.class);
                    intent.putExtra("DIFFICULTY", difficulty);
                    intent.putExtra("EXISTNOTINPLACE", existNotInPlace);
                    intent.putExtra("EXISTINPLACE", existInPlace);
                    startActivity(intent);
                } else if (holeMode.equals("SevenHoles")) {
                    Intent intent = new Intent(getActivity(), Game7.class);
                    intent.putExtra("DIFFICULTY", difficulty);
                    intent.putExtra("EXISTNOTINPLACE", existNotInPlace);
                    intent.putExtra("EXISTINPLACE", existInPlace);
                    startActivity(intent);
                }
            }
        });
        
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the destroyed view is not kept alive. The player released here
        // is recreated in the next onCreateView.
        binding = null;
        clickSound.release();
    }
}

package com.allalio.dysport.controller.fragment.generic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.allalio.dysport.controller.activity.MainActivity;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.event.EventStateNextButtonChange;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for the step fragments. Subclasses supply their position, their completion test, their
 * display and their result, and this class reports to the activity when the step's done state
 * changes.
 */
public abstract class ABaseFragment extends Fragment {
    private boolean viewCreated = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before the flag is set, so setData never reaches loadView with unbound
        // views.
        ButterKnife.bind(this, view);
        viewCreated = true;
    }

    /**
     * True only once onViewCreated has run for this instance; the flag is never reset afterwards.
     */
    public boolean isViewCreate() {
        return viewCreated;
    }

    /**
     * When data are set, send the event if the step is set to be done
     * @param dySportModel the model to display
     */
    public void setData(DySportModel dySportModel) {
        // Data that arrives before the view exists, or null data, is dropped rather than queued,
        // so the caller has to call setData again after the view is created.
        if (isViewCreate() && dySportModel != null) {
            loadView(dySportModel);
            sendEventIfStepDone();
        }
    }

    /**
     * Only the fragment whose position equals the activity's current position plus one reports. An
     * event is posted only when the done state differs from the activity's, so repeated calls with
     * no change post nothing.
     */
    protected void sendEventIfStepDone() {
        // Null when the fragment is not attached to an activity.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        if ((mainActivity.getCurrentPosition() + 1) == getFragmentPosition()) {
            boolean stepIsDone = stepIsDone();
            if (stepIsDone != mainActivity.isCurrentStepDone()) {
                EventBus.getDefault().post(EventStateNextButtonChange.create(stepIsDone));
            }
        }
    }

    protected MainActivity getMainActivity() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        return (MainActivity) getActivity();
    }

    /**
     * Detail the position of the fragment
     * @return The position
     */
    protected abstract int getFragmentPosition();

    /**
     * Check the current step is done.
     *
     * @return true if the step is done
     */
    protected abstract boolean stepIsDone();

    /**
     * Display data in the view
     * @param model data to display
     */
    protected abstract void loadView(DySportModel model);

    /**
     * Name of the step this fragment represents.
     */
    public abstract String getStepName();

    /**
     * Get the step data
     * @return The step associated with the fragment
     */
    public abstract Object getResultStepData();
}

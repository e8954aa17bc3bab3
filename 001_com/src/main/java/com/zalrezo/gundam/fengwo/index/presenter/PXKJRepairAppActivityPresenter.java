/*
 * Lists the apps held by an AppRepository for the view. start builds the repository from the
 * view's context and shows the loading state, and loadData asks the repository for its virtual
 * apps, which returns a jdeferred promise. On completion a non-empty list goes to the view after
 * showSuccess, while a null or empty list gives showEmpty. On failure the stack trace is printed
 * and showErr is called. start has to run before loadData.
 */
package com.zalrezo.gundam.fengwo.index.presenter;

import com.zalrezo.gundam.fengwo.index.contract.PXKJRepairAppActivityContract;
import com.lbd.moduleva.core.models.AppData;
import com.lbd.moduleva.core.repo.AppRepository;

import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class PXKJRepairAppActivityPresenter implements PXKJRepairAppActivityContract.IPXKJRepairAppActivityPresenter {

    private PXKJRepairAppActivityContract.IPXKJRepairAppActivityView iView;
    private AppRepository mRepo;

    public PXKJRepairAppActivityPresenter(PXKJRepairAppActivityContract.IPXKJRepairAppActivityView iView) {
        this.iView = iView;
        iView.setPresenter(this);
    }

    @Override
    public void loadData() {
        mRepo.getVirtualApps().done(new DoneCallback<List<AppData>>() {
            @Override
            public void onDone(List<AppData> appDataList) {
                if (appDataList != null && !appDataList.isEmpty()) {
                    iView.showSuccess();
                    iView.updateView(appDataList);
                } else {
                    iView.showEmpty();
                }
            }
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable result) {
                result.printStackTrace();
                iView.showErr();
            }
        });
    }

    @Override
    public void start() {
        // The repository needs a Context, so it is built here from the view rather than in the
        // constructor; loadData relies on it already existing.
        mRepo = new AppRepository(iView.getCurrentContext());
        iView.showLoading();
    }

    @Override
    public void destory() {

    }
}

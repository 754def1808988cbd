package app.teltevan.core.utils;

import android.content.Intent;

import app.teltevan.core.service.modules.ModuleCompleteListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;
import com.google.firebase.messaging.EnhancedIntentService;

import logging.Logger;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object second;
    public final Object this$0;

    public TaskCompleteListener(int kind, Object second, Object owner) {
        this.kind = kind;
        this.second = second;
        this.this$0 = owner;
    }

    @Override
    public final void onComplete(Task task) {
        // For kind 0, second is the review manager and this$0 the ReviewController; otherwise
        // second is the service and this$0 the Intent.
        switch (this.kind) {
            case 0:
                b_2 manager = (b_2) this.second;
                ReviewController this$0 = (ReviewController) this.this$0;
                if (task.isSuccessful()) {
                    Logger.tree.info("requestReviewFlow successful");
                    ReviewInfo result = (ReviewInfo) task.getResult();
                    // The in-app review flow is launched only after the review info request
                    // succeeds; a failure is just logged.
                    Task fromActivity = manager.a(this$0.activity, result);
                    this$0.analytics.logEvent("review_requested");
                    fromActivity.addOnCompleteListener(new ModuleCompleteListener(this$0, 1));
                    return;
                }
                Logger.tree.error(task.getException(), "requestReviewFlow failed");
                return;
            default:
                EnhancedIntentService service = (EnhancedIntentService) this.second;
                Intent intent = (Intent) this.this$0;
                int flags = EnhancedIntentService.f;
                service.a(intent);
                return;
        }
    }
}

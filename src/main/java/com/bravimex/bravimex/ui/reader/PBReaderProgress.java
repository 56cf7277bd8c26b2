/*
 * Measures how far and for how long a user reads an article, and turns the article's saved
 * percentage back into a scroll offset. The caller first sets a start time, then calls
 * updateProgress, which converts the scroll position into a percentage, counts seconds since the
 * start and, once at least one whole second has passed, sends both to the API on a new thread
 * without feedback. getResumePosition works the same mapping in reverse. Both directions can treat
 * a header image's height as an offset outside the percentage.
 */
package com.bravimex.bravimex.ui.reader;

import androidx.annotation.NonNull;

import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.models.Article;
import com.bravimex.bravimex.sdk.models.ArticleUserProgress;
import com.bravimex.bravimex.sdk.observers.OnCompletedObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class PBReaderProgress {

    private final PBApiService pbApiService;
    private Article mArticle;
    /**
     * Epoch milliseconds from setStartTime; if it is never set, the duration is counted from zero.
     */
    private long mReadStartTime;

    PBReaderProgress(Article article, PBApiService pbApiService) {
        this.mArticle = article;
        this.pbApiService = pbApiService;
    }

    void setStartTime(long startTime) {
        this.mReadStartTime = startTime;
    }

    void updateProgress(int latestScrollPosition, float viewableHeight, boolean includeHeaderImage, int postImageHeaderHeight) {
        int readPercentage;
        if (includeHeaderImage) {
            readPercentage = getArticleProgressPercentageNotIncludingPostImage(latestScrollPosition, postImageHeaderHeight, viewableHeight);
        } else {
            readPercentage = getArticleProgressPercentage(latestScrollPosition, viewableHeight);
        }

        int readTimeDuration = getReadTimeDurationInSeconds();

        // Durations under one second are not sent.
        if (readTimeDuration > 0) {
            ArticleUserProgress articleUserProgress = new ArticleUserProgress(readTimeDuration, 1, readPercentage);
            updateArticleUserProgress(articleUserProgress);
        }
    }

    int getResumePosition(boolean includeHeaderImage, int viewableHeight, int postImageHeaderHeight) {
        if (includeHeaderImage) {
            return getScrollResumePositionIncludingImage(viewableHeight, postImageHeaderHeight);
        } else {
            return getScrollResumePosition(viewableHeight);
        }
    }

    private int getArticleProgressPercentageNotIncludingPostImage(int latestScrollPosition, int imageHeight, float viewableHeight) {
        if (latestScrollPosition < imageHeight) {
            return 0;
        }
        // Float division through viewableHeight; example: scroll 700, image 200, height 1200 gives
        // 500 / 1000 = 50.
        return Math.round(((latestScrollPosition - imageHeight) / (viewableHeight - imageHeight)) * 100);
    }

    private int getArticleProgressPercentage(int latestScrollPosition, float viewableHeight) {
        // Example: scroll 300 over height 1200 gives 25.
        return Math.round((latestScrollPosition / viewableHeight) * 100);

    }

    private int getReadTimeDurationInSeconds() {
        long endDate = System.currentTimeMillis();
        long difference = endDate - mReadStartTime;

        // The long division already truncates, so 1999 ms gives 1 and 999 ms gives 0.
        return Math.round(difference / 1000);
    }

    private void updateArticleUserProgress(ArticleUserProgress articleUserProgress) {
        // Runs on a fresh thread, and every callback is empty, so failures are dropped silently.
        pbApiService.updateArticleUserProgressObservable(mArticle.getId(), articleUserProgress).subscribeOn(Schedulers.newThread())
                .subscribe(new OnCompletedObserver<Void>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        /*
                        No UI Feedback since it happens in the background.
                         */
                    }

                    @Override
                    public void onComplete() {
                        /*
                        No UI Feedback since it happens in the background.
                         */
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        /*
                        No UI Feedback since it happens in the background.
                         */
                    }
                });
    }

    private int getScrollResumePositionIncludingImage(int viewableHeight, int postImageHeaderHeight) {
        int postImageRelativeHeight = viewableHeight - postImageHeaderHeight;
        float articleProgressPercentage = mArticle.getProgressPercentage() / 100f;

        // Inverse of the header case: 50% with height 1200 and header 200 gives 0.5 * 1000 + 200 =
        // 700.
        return Math.round(articleProgressPercentage * postImageRelativeHeight) + postImageHeaderHeight;
    }

    private int getScrollResumePosition(int viewableHeight) {
        float articleProgressPercentage = mArticle.getProgressPercentage() / 100f;

        // Example: 25% of 1200 gives 300.
        return Math.round(articleProgressPercentage * viewableHeight);
    }

}

// Stand-in for androidx.room.RxRoom of room-rxjava2, which no registry here serves at any version
// that matches room-runtime 2.2.5. Only createFlowable as the generated DAOs call it.
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {

    private static final Object INVALIDATED = new Object();

    /**
     * Runs the callable once on subscribe and again each time one of the tables is invalidated,
     * on the database's query executor (its transaction executor when inTransaction). Null
     * results are not emitted.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase db, boolean inTransaction,
            final String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? db.getTransactionExecutor() : db.getQueryExecutor());
        final Maybe<T> query = Maybe.fromCallable(callable);
        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) {
                final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(@NonNull Set<String> tables) {
                        emitter.onNext(INVALIDATED);
                    }
                };
                // Unlike Room's RxRoom, this adds the observer and emits without first checking
                // whether the subscriber has already cancelled.
                db.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(new Action() {
                    @Override
                    public void run() {
                        db.getInvalidationTracker().removeObserver(observer);
                    }
                }));
                // The first run, before any change.
                emitter.onNext(INVALIDATED);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(new Function<Object, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(Object invalidated) {
                        return query;
                    }
                });
    }
}

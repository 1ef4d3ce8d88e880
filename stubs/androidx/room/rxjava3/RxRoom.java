// Stand-in for androidx.room:room-rxjava3 (not served): an Observable that emits once on subscribe and again whenever Room invalidates one of the tables.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Set;

public final class RxRoom {
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    public static Observable<Object> createObservable(RoomDatabase database, String... tableNames) {
        return Observable.create(emitter -> observeTables(tableNames, database, emitter));
    }

    /** The body of createObservable's ObservableOnSubscribe (the code's androidx.room.rxjava3.f_2 calls it). */
    public static void observeTables(String[] tableNames, RoomDatabase database, ObservableEmitter<Object> emitter) {
        InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                emitter.onNext(NOTHING);
            }
        };
        database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposable.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
        emitter.onNext(NOTHING);
    }
}

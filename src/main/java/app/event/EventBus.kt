package app.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** App-wide events (comment counts, follows, new or changed posts) that keep the screens in step. */
object EventBus {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)

    fun <T : Any> observe(type: Class<T>): Observable<T> = events.ofType(type)
}

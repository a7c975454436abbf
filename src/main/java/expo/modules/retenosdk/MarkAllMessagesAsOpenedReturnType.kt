/*
 * Gives the Promise type as a KType, built with typeOf.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object MarkAllMessagesAsOpenedReturnType : Function0<KType> {
  override fun invoke(): KType = typeOf<Promise>()
}

package expo.modules.retenosdk

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object ExpoRetenoSdkModuleDefinitionLambda85InlinedAsyncFunctionWithPromise11 : () -> KType {
  override fun invoke(): KType = typeOf<String>()
}

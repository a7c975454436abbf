package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object ExpoRetenoSdkModuleDefinitionLambda85InlinedAsyncFunctionWithPromise13 : () -> KType {
  override fun invoke(): KType = typeOf<ReadableMap>()
}

/*
 * Converts CodeSystem.Filter to and from any kotlinx format through CodeSystemFilterSurrogate.
 * fromModel runs before encoding and toModel after decoding, around the generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.surrogates.CodeSystemFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemFilterSerializer : KSerializer<CodeSystem.Filter> {
  /**
   * Obtained lazily the first time it is accessed.
   */
  internal val surrogateSerializer: KSerializer<CodeSystemFilterSurrogate> by lazy {
    CodeSystemFilterSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the serial name "Filter".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Filter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CodeSystem.Filter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The written fields are those the surrogate's generated serializer defines.
   */
  override fun serialize(encoder: Encoder, value: CodeSystem.Filter) {
    val surrogate = CodeSystemFilterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}

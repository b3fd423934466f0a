/*
 * Converts CodeSystem to and from any serial format by routing it through CodeSystemSurrogate.
 * Reading decodes a surrogate and calls toModel on it, and writing builds a surrogate with
 * fromModel and encodes that.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.surrogates.CodeSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemSerializer : KSerializer<CodeSystem> {
  internal val surrogateSerializer: KSerializer<CodeSystemSurrogate> by lazy {
    CodeSystemSurrogate.serializer()
  }

  /**
   * The descriptor reports the name CodeSystem but keeps the surrogate's element layout, so the
   * encoded shape is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CodeSystem", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CodeSystem {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CodeSystem) {
    val surrogate = CodeSystemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}

/*
 * Converts CodeSystem.Property to and from any kotlinx format through CodeSystemPropertySurrogate.
 * Encoding translates with fromModel and decoding with toModel, and the generated surrogate
 * serializer does the reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.surrogates.CodeSystemPropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemPropertySerializer : KSerializer<CodeSystem.Property> {
  /**
   * Created lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<CodeSystemPropertySurrogate> by lazy {
    CodeSystemPropertySurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the serial name "Property".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Property", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding the surrogate reach the caller before toModel is called.
   */
  override fun deserialize(decoder: Decoder): CodeSystem.Property {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CodeSystem.Property) {
    val surrogate = CodeSystemPropertySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}

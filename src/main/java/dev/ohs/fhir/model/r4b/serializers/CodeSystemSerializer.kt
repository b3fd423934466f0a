/*
 * Serializes the CodeSystem resource through CodeSystemSurrogate: fromModel prepares it for
 * writing and toModel rebuilds the model after reading, while the surrogate's generated serializer
 * does the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.surrogates.CodeSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemSerializer : KSerializer<CodeSystem> {
  internal val surrogateSerializer: KSerializer<CodeSystemSurrogate> by lazy { CodeSystemSurrogate.serializer() }

  /**
   * Only the serial name differs from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CodeSystem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CodeSystem = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem) {
    surrogateSerializer.serialize(encoder, CodeSystemSurrogate.fromModel(value))
  }
}

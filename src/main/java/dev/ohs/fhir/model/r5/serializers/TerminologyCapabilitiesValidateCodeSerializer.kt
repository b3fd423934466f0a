/*
 * Serializes TerminologyCapabilities.ValidateCode through its surrogate. The model is never
 * encoded directly; fromModel and toModel bridge it to the surrogate, which the format actually
 * reads and writes.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesValidateCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesValidateCodeSerializer : KSerializer<TerminologyCapabilities.ValidateCode> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesValidateCodeSurrogate.serializer() }

  /**
   * Lazily built from the surrogate's descriptor, renamed to "ValidateCode". Accessing it forces
   * the surrogate serializer to be created as well.
   */
  override val descriptor by lazy { SerialDescriptor("ValidateCode", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.ValidateCode =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.ValidateCode) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesValidateCodeSurrogate.fromModel(value))
  }
}

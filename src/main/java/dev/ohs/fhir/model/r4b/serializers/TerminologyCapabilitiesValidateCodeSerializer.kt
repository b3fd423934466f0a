/*
 * Maps TerminologyCapabilities.ValidateCode onto TerminologyCapabilitiesValidateCodeSurrogate so
 * that the surrogate's serializer can do the encoding. This object only converts with fromModel
 * and toModel and supplies a descriptor named "ValidateCode".
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesValidateCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesValidateCodeSerializer : KSerializer<TerminologyCapabilities.ValidateCode> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesValidateCodeSurrogate> by lazy { TerminologyCapabilitiesValidateCodeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ValidateCode", surrogateSerializer.descriptor) }

  /**
   * toModel is called on the fully decoded surrogate, so the model is built only after the decoder
   * has read the whole structure.
   */
  override fun deserialize(decoder: Decoder): TerminologyCapabilities.ValidateCode = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.ValidateCode) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesValidateCodeSurrogate.fromModel(value))
  }
}

/*
 * Encodes and decodes TerminologyCapabilities.ValidateCode through a surrogate. Writing maps the
 * model with fromModel before encoding; reading decodes a surrogate and then turns it back into
 * the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesValidateCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesValidateCodeSerializer : KSerializer<TerminologyCapabilities.ValidateCode> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesValidateCodeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ValidateCode", surrogateSerializer.descriptor) }

  /**
   * If the surrogate serializer throws while decoding, toModel is never reached, so no partially
   * built model is returned.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(
    encoder: Encoder,
    value: TerminologyCapabilities.ValidateCode
  ) = surrogateSerializer.serialize(encoder, TerminologyCapabilitiesValidateCodeSurrogate.fromModel(value))
}

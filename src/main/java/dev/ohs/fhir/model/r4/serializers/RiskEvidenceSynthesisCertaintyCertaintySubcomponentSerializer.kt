/*
 * Converts RiskEvidenceSynthesis.Certainty.CertaintySubcomponent to and from its surrogate,
 * leaving field encoding to the surrogate's generated serializer. Because no JsonEncoder or
 * JsonDecoder check is made, it can run under any kotlinx.serialization format the surrogate
 * supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskEvidenceSynthesisCertaintyCertaintySubcomponentSerializer : KSerializer<RiskEvidenceSynthesis.Certainty.CertaintySubcomponent> {
  internal val surrogateSerializer: KSerializer<RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate> by lazy {
    RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate.serializer()
  }

  /**
   * Exposes the surrogate's structure under the name "CertaintySubcomponent".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CertaintySubcomponent", surrogateSerializer.descriptor)
  }

  /**
   * Decoding comes first and model conversion second, so toModel only sees a completed surrogate.
   */
  override fun deserialize(decoder: Decoder): RiskEvidenceSynthesis.Certainty.CertaintySubcomponent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RiskEvidenceSynthesis.Certainty.CertaintySubcomponent) {
    val surrogate = RiskEvidenceSynthesisCertaintyCertaintySubcomponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}

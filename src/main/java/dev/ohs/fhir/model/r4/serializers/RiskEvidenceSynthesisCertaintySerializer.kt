/*
 * Serializes RiskEvidenceSynthesis.Certainty through RiskEvidenceSynthesisCertaintySurrogate.
 * Writing runs fromModel then the surrogate serializer; reading runs the surrogate serializer then
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.surrogates.RiskEvidenceSynthesisCertaintySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskEvidenceSynthesisCertaintySerializer : KSerializer<RiskEvidenceSynthesis.Certainty> {
  /**
   * Created lazily on first use and reused by the descriptor and both conversion methods.
   */
  internal val surrogateSerializer: KSerializer<RiskEvidenceSynthesisCertaintySurrogate> by lazy {
    RiskEvidenceSynthesisCertaintySurrogate.serializer()
  }

  /**
   * Named "Certainty" but structured exactly as the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Certainty", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): RiskEvidenceSynthesis.Certainty {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RiskEvidenceSynthesis.Certainty) {
    val surrogate = RiskEvidenceSynthesisCertaintySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}

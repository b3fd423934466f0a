/*
 * Serializer for ClinicalUseDefinition.Contraindication.OtherTherapy that leaves the wire format
 * to ClinicalUseDefinitionContraindicationOtherTherapySurrogate. serialize converts with fromModel
 * before encoding; deserialize decodes the surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.surrogates.ClinicalUseDefinitionContraindicationOtherTherapySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionContraindicationOtherTherapySerializer : KSerializer<ClinicalUseDefinition.Contraindication.OtherTherapy> {
  internal val surrogateSerializer: KSerializer<ClinicalUseDefinitionContraindicationOtherTherapySurrogate> by lazy { ClinicalUseDefinitionContraindicationOtherTherapySurrogate.serializer() }

  /**
   * The descriptor reuses the surrogate's elements under the short name OtherTherapy, not the full
   * nested path.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("OtherTherapy", surrogateSerializer.descriptor) }

  /**
   * No JSON check is made here, so this works with any format the surrogate serializer supports.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Contraindication.OtherTherapy = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Contraindication.OtherTherapy) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionContraindicationOtherTherapySurrogate.fromModel(value))
  }
}

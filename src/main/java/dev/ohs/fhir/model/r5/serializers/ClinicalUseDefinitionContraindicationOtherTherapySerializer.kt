/*
 * Maps ClinicalUseDefinition.Contraindication.OtherTherapy to and from its surrogate with
 * fromModel and toModel. It does no JSON check and rewrites no keys, so it works with any format
 * the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionContraindicationOtherTherapySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionContraindicationOtherTherapySerializer : KSerializer<ClinicalUseDefinition.Contraindication.OtherTherapy> {
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionContraindicationOtherTherapySurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the serial name OtherTherapy.
   */
  override val descriptor by lazy { SerialDescriptor("OtherTherapy", surrogateSerializer.descriptor) }

  /**
   * The surrogate is read straight from the decoder, so the input keys must already match the
   * surrogate's fields.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Contraindication.OtherTherapy =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Contraindication.OtherTherapy) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionContraindicationOtherTherapySurrogate.fromModel(value))
  }
}

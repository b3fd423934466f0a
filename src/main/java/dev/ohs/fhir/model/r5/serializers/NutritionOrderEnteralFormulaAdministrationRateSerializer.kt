/*
 * Converts NutritionOrder.EnteralFormula.Administration.Rate through its surrogate in any format.
 * NutritionOrderEnteralFormulaAdministrationSerializer lists "rate" as the property
 * FhirJsonTransformer reworks around its own surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderEnteralFormulaAdministrationRateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaAdministrationRateSerializer : KSerializer<NutritionOrder.EnteralFormula.Administration.Rate> {
  internal val surrogateSerializer by lazy { NutritionOrderEnteralFormulaAdministrationRateSurrogate.serializer() }

  /**
   * The surrogate's descriptor, renamed "Rate"; descriptor-driven code sees the surrogate's fields
   * under that name.
   */
  override val descriptor by lazy { SerialDescriptor("Rate", surrogateSerializer.descriptor) }

  /**
   * Field errors surface from the surrogate serializer before toModel() is reached.
   */
  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula.Administration.Rate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula.Administration.Rate) {
    surrogateSerializer.serialize(encoder, NutritionOrderEnteralFormulaAdministrationRateSurrogate.fromModel(value))
  }
}

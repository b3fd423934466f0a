/*
 * Converts NutritionOrder.EnteralFormula.Administration.Schedule through
 * NutritionOrderEnteralFormulaAdministrationScheduleSurrogate in any format. Decoding yields a
 * surrogate that toModel() turns into the model, and encoding goes through fromModel() first.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderEnteralFormulaAdministrationScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderEnteralFormulaAdministrationScheduleSerializer : KSerializer<NutritionOrder.EnteralFormula.Administration.Schedule> {
  internal val surrogateSerializer by lazy { NutritionOrderEnteralFormulaAdministrationScheduleSurrogate.serializer() }

  /**
   * The serial name is plain "Schedule", the same as in the oral diet and supplement schedule
   * serializers, so the name alone does not tell these descriptors apart.
   */
  override val descriptor by lazy { SerialDescriptor("Schedule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder.EnteralFormula.Administration.Schedule =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder.EnteralFormula.Administration.Schedule) {
    surrogateSerializer.serialize(encoder, NutritionOrderEnteralFormulaAdministrationScheduleSurrogate.fromModel(value))
  }
}

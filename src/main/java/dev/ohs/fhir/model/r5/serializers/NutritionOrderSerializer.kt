/*
 * Converts NutritionOrder through NutritionOrderSurrogate with the surrogate's generated
 * serializer, in any format. Unlike NutritionIntakeSerializer, it strips no "resourceType" key and
 * applies no FhirJsonTransformer step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.surrogates.NutritionOrderSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NutritionOrderSerializer : KSerializer<NutritionOrder> {
  internal val surrogateSerializer by lazy { NutritionOrderSurrogate.serializer() }

  /**
   * The serial name "NutritionOrder" over the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("NutritionOrder", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NutritionOrder =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NutritionOrder) {
    surrogateSerializer.serialize(encoder, NutritionOrderSurrogate.fromModel(value))
  }
}

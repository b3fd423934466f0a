/*
 * Serializes CarePlan.Activity.Detail.Product via CarePlanActivityDetailProductSurrogate. Encoding
 * calls fromModel and writes the surrogate, and decoding reads one and calls toModel, with no
 * format check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.surrogates.CarePlanActivityDetailProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CarePlanActivityDetailProductSerializer : KSerializer<CarePlan.Activity.Detail.Product> {
  internal val surrogateSerializer: KSerializer<CarePlanActivityDetailProductSurrogate> by lazy { CarePlanActivityDetailProductSurrogate.serializer() }

  /**
   * The serial name is "Product", the nested class's simple name. It takes the surrogate's element
   * layout and is created lazily on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Product", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CarePlan.Activity.Detail.Product = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CarePlan.Activity.Detail.Product) {
    surrogateSerializer.serialize(encoder, CarePlanActivityDetailProductSurrogate.fromModel(value))
  }
}

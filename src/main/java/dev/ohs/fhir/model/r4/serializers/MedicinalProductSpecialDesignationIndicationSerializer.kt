/*
 * Converts MedicinalProduct.SpecialDesignation.Indication through the generated serializer of its
 * surrogate class. The decoder or encoder goes through unchanged, so no format check or JSON
 * reshaping happens here; toModel and fromModel map between surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductSpecialDesignationIndicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductSpecialDesignationIndicationSerializer : KSerializer<MedicinalProduct.SpecialDesignation.Indication> {
  internal val surrogateSerializer: KSerializer<MedicinalProductSpecialDesignationIndicationSurrogate> by lazy {
    MedicinalProductSpecialDesignationIndicationSurrogate.serializer()
  }

  /**
   * The surrogate's layout under the serial name "Indication"; built lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Indication", surrogateSerializer.descriptor)
  }

  /**
   * Any exception from the surrogate decode or from toModel reaches the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProduct.SpecialDesignation.Indication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProduct.SpecialDesignation.Indication) {
    val surrogate = MedicinalProductSpecialDesignationIndicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}

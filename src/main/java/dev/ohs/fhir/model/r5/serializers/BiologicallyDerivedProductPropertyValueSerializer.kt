/*
 * Converts BiologicallyDerivedProduct.Property.Value to and from
 * BiologicallyDerivedProductPropertyValueSurrogate, whose generated serializer does the work.
 * Reading ends in toModel and writing starts with fromModel, with nothing rewritten in between.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.surrogates.BiologicallyDerivedProductPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductPropertyValueSerializer : KSerializer<BiologicallyDerivedProduct.Property.Value> {
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductPropertyValueSurrogate.serializer() }

  /**
   * The serial name "Value" is shared with AuditEventEntityDetailValueSerializer; the elements
   * come from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Property.Value) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductPropertyValueSurrogate.fromModel(value))
  }
}

/*
 * Delegates InventoryReport.InventoryListing serialization to its surrogate, converting with
 * fromModel when writing and toModel when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryReport
import dev.ohs.fhir.model.r5.surrogates.InventoryReportInventoryListingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryReportInventoryListingSerializer : KSerializer<InventoryReport.InventoryListing> {
  /**
   * Lazy, so it is obtained once, on first use.
   */
  internal val surrogateSerializer by lazy { InventoryReportInventoryListingSurrogate.serializer() }

  /**
   * Exposes "InventoryListing" as the serial name with the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("InventoryListing", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate, then builds the listing from it.
   */
  override fun deserialize(decoder: Decoder): InventoryReport.InventoryListing =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryReport.InventoryListing) {
    surrogateSerializer.serialize(encoder, InventoryReportInventoryListingSurrogate.fromModel(value))
  }
}

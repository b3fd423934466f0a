/*
 * Converts InventoryReport.InventoryListing.Item to and from its surrogate, whose generated
 * serializer handles encoding in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryReport
import dev.ohs.fhir.model.r5.surrogates.InventoryReportInventoryListingItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryReportInventoryListingItemSerializer : KSerializer<InventoryReport.InventoryListing.Item> {
  /**
   * Created on first access and reused for all later calls.
   */
  internal val surrogateSerializer by lazy { InventoryReportInventoryListingItemSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Item".
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * The model comes from a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): InventoryReport.InventoryListing.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryReport.InventoryListing.Item) {
    // fromModel conversion precedes encoding.
    surrogateSerializer.serialize(encoder, InventoryReportInventoryListingItemSurrogate.fromModel(value))
  }
}

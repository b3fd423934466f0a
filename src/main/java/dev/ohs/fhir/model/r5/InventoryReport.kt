/*
 * Models an R5 inventory report as an immutable data class, with nested listing and item types and
 * two coded enums. Edits go through toBuilder, which turns nested values into their builders and
 * copies lists into fresh mutable lists, and through build, which turns them back into values. The
 * builder's constructor takes status, countType and reportedDateTime because the report declares
 * them without defaults; every other field starts null or empty. inventoryListing is the
 * exception: it crosses in both directions as finished InventoryListing values, not builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.InventoryReportInventoryListingItemSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryReportInventoryListingSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryReportSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Encoding and decoding use InventoryReportSerializer rather than a plugin-generated serializer.
 */
@Serializable(with = InventoryReportSerializer::class)
data class InventoryReport(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<InventoryReport.InventoryReportStatus>,
  val countType: Enumeration<InventoryReport.InventoryCountType>,
  val operationType: CodeableConcept? = null,
  val operationTypeReason: CodeableConcept? = null,
  val reportedDateTime: DateTime,
  val reporter: Reference? = null,
  val reportingPeriod: Period? = null,
  val inventoryListing: List<InventoryReport.InventoryListing> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Seeds the builder with the three required values, then fills the rest. An optional single
   * value becomes a builder only when present, so a null stays null. Each list is mapped into a
   * new mutable list, so adding to or removing from the builder's lists leaves this instance as it
   * is.
   */
  override fun toBuilder(): Builder =
    Builder(status, countType, reportedDateTime.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.operationType = operationType?.toBuilder()
      it.operationTypeReason = operationTypeReason?.toBuilder()
      it.reporter = reporter?.toBuilder()
      it.reportingPeriod = reportingPeriod?.toBuilder()
      // Listings are copied as InventoryListing values because the builder holds them in that
      // form. The list itself is new, but its elements are the same instances as in this report.
      it.inventoryListing = inventoryListing.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Holds mutable state between toBuilder and build. The constructor arguments are the fields
   * InventoryReport requires, so a builder, and therefore a report, cannot exist without them.
   */
  class Builder(
    var status: Enumeration<InventoryReport.InventoryReportStatus>,
    var countType: Enumeration<InventoryReport.InventoryCountType>,
    var reportedDateTime: DateTime.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var operationType: CodeableConcept.Builder? = null
    var operationTypeReason: CodeableConcept.Builder? = null
    var reporter: Reference.Builder? = null
    var reportingPeriod: Period.Builder? = null
    var inventoryListing: MutableList<InventoryReport.InventoryListing> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds each nested builder into a value and copies every list with map or toList. Changing
     * this builder's lists afterwards therefore does not change the returned report.
     */
    override fun build(): InventoryReport =
      InventoryReport(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        countType = countType,
        operationType = operationType?.build(),
        operationTypeReason = operationTypeReason?.build(),
        reportedDateTime = reportedDateTime.build(),
        reporter = reporter?.build(),
        reportingPeriod = reportingPeriod?.build(),
        inventoryListing = inventoryListing.toList(),
        note = note.map { it.build() },
      )
  }

  /**
   * Each constant carries its code, the code system URI shared by both constants, and a display
   * label.
   */
  enum class InventoryCountType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Snapshot("snapshot", "http://hl7.org/fhir/inventoryreport-counttype", "Snapshot"),
    Difference("difference", "http://hl7.org/fhir/inventoryreport-counttype", "Difference");

    /**
     * Returning the code makes string templates show it; for example, Difference prints as
     * difference.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up an exact, case-sensitive match on code. fromCode("snapshot") returns Snapshot,
       * while "SNAPSHOT" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): InventoryCountType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum InventoryCountType")
    }
  }

  /**
   * Groups counted items, optionally with a location, an item status and a counting time.
   * InventoryReport.Builder holds it by value, so a change means assigning a new instance, for
   * example one made with copy().
   */
  @Serializable(with = InventoryReportInventoryListingSerializer::class)
  data class InventoryListing(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val location: Reference? = null,
    val itemStatus: CodeableConcept? = null,
    val countingDateTime: DateTime? = null,
    val item: List<InventoryReport.InventoryListing.Item> = emptyList(),
  ) : BackboneElement() {

    /**
     * Each item needs a quantity and an item; only category is optional besides the inherited id
     * and extension fields.
     */
    @Serializable(with = InventoryReportInventoryListingItemSerializer::class)
    data class Item(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: CodeableConcept? = null,
      val quantity: Quantity,
      val item: CodeableReference,
    ) : BackboneElement()
  }

  /**
   * Status codes. The constant Entered_In_Error stands for the hyphenated code entered-in-error.
   */
  enum class InventoryReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/inventoryreport-status", "Draft"),
    Requested("requested", "http://hl7.org/fhir/inventoryreport-status", "Requested"),
    Active("active", "http://hl7.org/fhir/inventoryreport-status", "Active"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/inventoryreport-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match scan as InventoryCountType.fromCode, throwing
       * IllegalArgumentException for any code outside the four listed.
       */
      fun fromCode(code: kotlin.String): InventoryReportStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum InventoryReportStatus")
    }
  }
}

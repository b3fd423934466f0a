/*
 * Converts an inventory report resource between its model and its serializable form.
 * Resource-level fields such as meta, text and contained pass through, as do the list fields, with
 * empty lists stored as null. Primitives and coded values are split into a raw value and an
 * underscore-prefixed Element, which toModel rebuilds as Uri, Code, Enumeration and DateTime.
 * status, countType and reportedDateTime are treated as required: toModel asserts them non-null,
 * and fromModel reads them without null checks.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.InventoryReport
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.InventoryReportInventoryListingSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input without status, countType or
 * reportedDateTime; the missing values only show up when toModel runs.
 */
@Serializable
internal data class InventoryReportSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var countType: String? = null,
  var _countType: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var operationType: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var operationTypeReason: CodeableConcept? = null,
  var reportedDateTime: String? = null,
  var _reportedDateTime: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reporter: Reference? = null,
  @Serializable(with = PeriodSerializer::class) var reportingPeriod: Period? = null,
  var inventoryListing: List<@Serializable(with = InventoryReportInventoryListingSerializer::class) InventoryReport.InventoryListing>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  /**
   * Required fields are checked with !!. A null status or countType throws before fromCode is
   * called, even when the matching underscore element is present. A null result from DateTime.of
   * for reportedDateTime also throws. Coded strings become InventoryReportStatus and
   * InventoryCountType values through fromCode. The optional primitives implicitRules and language
   * go through Uri.of and Code.of.
   */
  fun toModel(): InventoryReport =
    InventoryReport(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(InventoryReport.InventoryReportStatus.fromCode(status!!), _status),
      countType = Enumeration.of(InventoryReport.InventoryCountType.fromCode(countType!!), _countType),
      operationType = operationType,
      operationTypeReason = operationTypeReason,
      reportedDateTime = DateTime.of(FhirDateTime.fromString(reportedDateTime), _reportedDateTime)!!,
      reporter = reporter,
      reportingPeriod = reportingPeriod,
      inventoryListing = inventoryListing.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    // status, countType and reportedDateTime are non-null in the model, so they are read without
    // safe calls. The code string is null only when the enumeration holds no value, and in that
    // case only the element is written.
    fun fromModel(model: InventoryReport): InventoryReportSurrogate =
      InventoryReportSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        countType = model.countType.value?.code,
        _countType = model.countType.toElement(),
        operationType = model.operationType,
        operationTypeReason = model.operationTypeReason,
        reportedDateTime = model.reportedDateTime.value?.toString(),
        _reportedDateTime = model.reportedDateTime.toElement(),
        reporter = model.reporter,
        reportingPeriod = model.reportingPeriod,
        inventoryListing = model.inventoryListing.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}

/*
 * Converts a MeasureReport to and from a flat serializable form and back again. fromModel splits
 * each primitive wrapper into a raw value and an Element carrying that wrapper's id and
 * extensions, and toModel joins each pair back with the matching of(value, element) factory. Lists
 * go out as null when empty and come back as empty lists when null, so an empty list survives the
 * round trip. toModel needs status and type to be present, and period is the one non-null
 * constructor parameter.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Serializable flat form of [MeasureReport]: each primitive value is stored as a plain field, with its
 * id and extensions kept in the matching underscore-prefixed [Element] field.
 */
@Serializable
internal data class MeasureReportSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var dataUpdateType: String? = null,
  var _dataUpdateType: Element? = null,
  var measure: String? = null,
  var _measure: Element? = null,
  var subject: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var reporter: Reference? = null,
  var reportingVendor: Reference? = null,
  var location: Reference? = null,
  var period: Period,
  var inputParameters: Reference? = null,
  var scoring: CodeableConcept? = null,
  var improvementNotation: CodeableConcept? = null,
  var group: List<MeasureReport.Group>? = null,
  var supplementalData: List<Reference>? = null,
  var evaluatedResource: List<Reference>? = null,
) {
  /**
   * Rebuilds the model one field at a time, pairing each raw primitive with its underscore Element
   * before passing it to the MeasureReport constructor.
   */
  fun toModel(): MeasureReport {
    val id = id
    val meta = meta
    // The raw string and its Element go in together so the resulting Uri can carry both the value
    // and the id or extensions kept beside it.
    val implicitRules = Uri.of(implicitRules, _implicitRules)
    val language = Code.of(language, _language)
    val text = text
    // A missing list becomes an empty list because the model takes plain lists. The same applies
    // to the other list fields.
    val contained = contained.orEmpty()
    val extension = extension.orEmpty()
    val modifierExtension = modifierExtension.orEmpty()
    val identifier = identifier.orEmpty()
    // The non-null assertion throws a NullPointerException when the serialized data has no status
    // string. Otherwise the code string is turned into the enum through fromCode and wrapped with
    // _status.
    val status =
      Enumeration.of(
        MeasureReport.MeasureReportStatus.fromCode(status!!),
        _status,
      )
    // Type is required in the same way as status, so a missing type string also fails here.
    val type =
      Enumeration.of(MeasureReport.MeasureReportType.fromCode(type!!), _type)
    // This is only built when a code string is present. If the string is null, the result is null
    // and _dataUpdateType is not consulted.
    val dataUpdateType =
      dataUpdateType?.let {
        Enumeration.of(
          MeasureReport.SubmitDataUpdateType.fromCode(it),
          _dataUpdateType,
        )
      }
    val measure = Canonical.of(measure, _measure)
    val subject = subject
    // The stored date text is parsed by FhirDateTime.fromString before it is wrapped with its
    // Element. This undoes the toString call in fromModel.
    val date = DateTime.of(FhirDateTime.fromString(date), _date)
    val reporter = reporter
    val reportingVendor = reportingVendor
    val location = location
    val period = period
    val inputParameters = inputParameters
    val scoring = scoring
    val improvementNotation = improvementNotation
    val group = group.orEmpty()
    val supplementalData = supplementalData.orEmpty()
    val evaluatedResource = evaluatedResource.orEmpty()
    // Named arguments keep each local value tied to its constructor parameter whatever the
    // parameter order.
    return MeasureReport(
      id = id,
      meta = meta,
      implicitRules = implicitRules,
      language = language,
      text = text,
      contained = contained,
      extension = extension,
      modifierExtension = modifierExtension,
      identifier = identifier,
      status = status,
      type = type,
      dataUpdateType = dataUpdateType,
      measure = measure,
      subject = subject,
      date = date,
      reporter = reporter,
      reportingVendor = reportingVendor,
      location = location,
      period = period,
      inputParameters = inputParameters,
      scoring = scoring,
      improvementNotation = improvementNotation,
      group = group,
      supplementalData = supplementalData,
      evaluatedResource = evaluatedResource,
    )
  }

  companion object {
    /**
     * Flattens the model for serialization. Each wrapped primitive is read twice, once for its raw
     * value and once through toElement for its id and extensions.
     */
    fun fromModel(model: MeasureReport): MeasureReportSurrogate {
      val id = model.id
      val meta = model.meta
      // The safe calls leave both halves null when the model has no implicitRules.
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val text = model.text
      // Empty lists are stored as null so they can be left out of the output. For example, an
      // empty contained list becomes null here and comes back as an empty list in toModel.
      val contained = model.contained.takeIf { it.isNotEmpty() }
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val identifier = model.identifier.takeIf { it.isNotEmpty() }
      // Only the enum's code string is kept as the raw value. The enum constant is recovered from
      // it later through fromCode.
      val status = model.status.value?.code
      val _status = model.status.toElement()
      val type = model.type.value?.code
      val _type = model.type.toElement()
      val dataUpdateType = model.dataUpdateType?.value?.code
      val _dataUpdateType = model.dataUpdateType?.toElement()
      val measure = model.measure?.value
      val _measure = model.measure?.toElement()
      val subject = model.subject
      // The date is written with toString, which is the text that toModel later parses with
      // FhirDateTime.fromString.
      val date = model.date?.value?.toString()
      val _date = model.date?.toElement()
      val reporter = model.reporter
      val reportingVendor = model.reportingVendor
      val location = model.location
      // Period is copied as is, which matches its non-null parameter in the surrogate.
      val period = model.period
      val inputParameters = model.inputParameters
      val scoring = model.scoring
      val improvementNotation = model.improvementNotation
      val group = model.group.takeIf { it.isNotEmpty() }
      val supplementalData = model.supplementalData.takeIf { it.isNotEmpty() }
      val evaluatedResource = model.evaluatedResource.takeIf { it.isNotEmpty() }
      return MeasureReportSurrogate(
        id = id,
        meta = meta,
        implicitRules = implicitRules,
        _implicitRules = _implicitRules,
        language = language,
        _language = _language,
        text = text,
        contained = contained,
        extension = extension,
        modifierExtension = modifierExtension,
        identifier = identifier,
        status = status,
        _status = _status,
        type = type,
        _type = _type,
        dataUpdateType = dataUpdateType,
        _dataUpdateType = _dataUpdateType,
        measure = measure,
        _measure = _measure,
        subject = subject,
        date = date,
        _date = _date,
        reporter = reporter,
        reportingVendor = reportingVendor,
        location = location,
        period = period,
        inputParameters = inputParameters,
        scoring = scoring,
        improvementNotation = improvementNotation,
        group = group,
        supplementalData = supplementalData,
        evaluatedResource = evaluatedResource,
      )
    }
  }
}

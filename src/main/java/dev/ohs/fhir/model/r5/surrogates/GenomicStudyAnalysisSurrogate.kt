/*
 * Converts a genomic study analysis between its serializable surrogate form and the model type, in
 * both directions. Each primitive field is split into a plain string value plus an `Element` held
 * in the field of the same name with a leading underscore. `toModel` rejoins each pair through the
 * type's `of` factory, and `fromModel` splits them again with `value` and `toElement`. Lists are
 * nullable in the surrogate but non-null in the model. A missing list becomes an empty list on the
 * way in, and an empty list becomes null on the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.String
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * The property names here are the serialized keys, so renaming one changes the wire format. Every
 * property defaults to null, so any key may be missing on decode.
 */
@Serializable
data class GenomicStudyAnalysisSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var methodType: List<CodeableConcept>? = null,
  var changeType: List<CodeableConcept>? = null,
  var genomeBuild: CodeableConcept? = null,
  var instantiatesCanonical: kotlin.String? = null,
  var _instantiatesCanonical: Element? = null,
  var instantiatesUri: kotlin.String? = null,
  var _instantiatesUri: Element? = null,
  var title: kotlin.String? = null,
  var _title: Element? = null,
  var focus: List<Reference>? = null,
  var specimen: List<Reference>? = null,
  var date: kotlin.String? = null,
  var _date: Element? = null,
  var note: List<Annotation>? = null,
  var protocolPerformed: Reference? = null,
  var regionsStudied: List<Reference>? = null,
  var regionsCalled: List<Reference>? = null,
  var input: List<GenomicStudy.Analysis.Input>? = null,
  var output: List<GenomicStudy.Analysis.Output>? = null,
  var performer: List<GenomicStudy.Analysis.Performer>? = null,
  var device: List<GenomicStudy.Analysis.Device>? = null,
) {
  /**
   * Each nullable list falls back to `emptyList()`, and single objects such as `genomeBuild` pass
   * through unchanged. The date string is parsed with `FhirDateTime.fromString` before it is
   * paired with `_date`, so a bad date string surfaces here rather than during decoding.
   */
  fun toModel(): GenomicStudy.Analysis =
      GenomicStudy.Analysis(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          identifier = identifier ?: emptyList(),
          methodType = methodType ?: emptyList(),
          changeType = changeType ?: emptyList(),
          genomeBuild = genomeBuild,
          instantiatesCanonical =
              Canonical.of(
                  instantiatesCanonical,
                  _instantiatesCanonical,
              ),
          instantiatesUri =
              Uri.of(
                  instantiatesUri,
                  _instantiatesUri,
              ),
          title =
              String.of(
                  title,
                  _title,
              ),
          focus = focus ?: emptyList(),
          specimen = specimen ?: emptyList(),
          date =
              DateTime.of(
                  FhirDateTime.fromString(date),
                  _date,
              ),
          note = note ?: emptyList(),
          protocolPerformed = protocolPerformed,
          regionsStudied = regionsStudied ?: emptyList(),
          regionsCalled = regionsCalled ?: emptyList(),
          input = input ?: emptyList(),
          output = output ?: emptyList(),
          performer = performer ?: emptyList(),
          device = device ?: emptyList(),
      )

  /**
   * Holds the model-to-surrogate direction, so callers can build a surrogate without an instance.
   */
  companion object {
    // For primitives, the value and the element are read from the same model field with safe
    // calls, so both become null when that field is null. The date is written back with
    // `value?.toString()`, which feeds `fromString` in `toModel`. Any change to the date text
    // format must keep these two in step.
    fun fromModel(model: GenomicStudy.Analysis): GenomicStudyAnalysisSurrogate =
        GenomicStudyAnalysisSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension =
                model.modifierExtension.takeIf {
                  // `takeIf` returns null for an empty list, so the key is left out when
                  // serialized rather than written as an empty array.
                  it.isNotEmpty()
                },
            identifier = model.identifier.takeIf { it.isNotEmpty() },
            methodType = model.methodType.takeIf { it.isNotEmpty() },
            changeType = model.changeType.takeIf { it.isNotEmpty() },
            genomeBuild = model.genomeBuild,
            instantiatesCanonical =
                model.instantiatesCanonical
                    ?.value,
            _instantiatesCanonical =
                model.instantiatesCanonical
                    ?.toElement(),
            instantiatesUri =
                model.instantiatesUri
                    ?.value,
            _instantiatesUri =
                model.instantiatesUri
                    ?.toElement(),
            title =
                model.title
                    ?.value,
            _title =
                model.title
                    ?.toElement(),
            focus = model.focus.takeIf { it.isNotEmpty() },
            specimen = model.specimen.takeIf { it.isNotEmpty() },
            date =
                model.date
                    ?.value
                    ?.toString(),
            _date =
                model.date
                    ?.toElement(),
            note = model.note.takeIf { it.isNotEmpty() },
            protocolPerformed = model.protocolPerformed,
            regionsStudied =
                model.regionsStudied.takeIf {
                  // Example: a model with `regionsStudied = []` gives null here, and `toModel`
                  // turns that back into `[]`. A non-empty list is passed on as the same list
                  // object.
                  it.isNotEmpty()
                },
            regionsCalled =
                model.regionsCalled.takeIf {
                  // Follows the same empty-to-null rule as every other list in this method. A
                  // round trip therefore never tells an absent list apart from an empty one.
                  it.isNotEmpty()
                },
            input = model.input.takeIf { it.isNotEmpty() },
            output = model.output.takeIf { it.isNotEmpty() },
            performer = model.performer.takeIf { it.isNotEmpty() },
            device = model.device.takeIf { it.isNotEmpty() },
        )
  }
}

/*
 * Converts one ImagingStudy series between its domain model and a flat serializable form, where
 * each FHIR primitive is split into a plain value field and an underscore-prefixed Element that
 * carries its id and extensions. Deserialization fills the surrogate, and toModel then rebuilds
 * the typed series. For encoding, fromModel flattens the series first. Lists are null in the
 * surrogate but never null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.UnsignedInt
import kotlinx.serialization.Serializable

/**
 * Only modality has no default, so kotlinx.serialization treats it as a required field and fails
 * decoding when it is absent. Every other field may be missing.
 */
@Serializable
public data class ImagingStudySeriesSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<Extension>? = null,
  var modifierExtension: kotlin.collections.List<Extension>? = null,
  var uid: kotlin.String? = null,
  public var _uid: Element? = null,
  var number: kotlin.Int? = null,
  public var _number: Element? = null,
  var modality: Coding,
  var description: kotlin.String? = null,
  public var _description: Element? = null,
  var numberOfInstances: kotlin.Int? = null,
  public var _numberOfInstances: Element? = null,
  var endpoint: kotlin.collections.List<Reference>? = null,
  var bodySite: Coding? = null,
  var laterality: Coding? = null,
  var specimen: kotlin.collections.List<Reference>? = null,
  var started: kotlin.String? = null,
  public var _started: Element? = null,
  var performer: kotlin.collections.List<ImagingStudy.Series.Performer>? = null,
  var instance: kotlin.collections.List<ImagingStudy.Series.Instance>? = null,
) {
  /**
   * Each primitive is rebuilt from its value and its Element pair, and null lists become empty
   * lists. The !! on uid throws a NullPointerException whenever Id.of yields null, so a series
   * that resolves to no uid cannot become a model. The started text is parsed by
   * FhirDateTime.fromString before it is wrapped with its Element.
   */
  public fun toModel(): ImagingStudy.Series = ImagingStudy.Series(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    uid = Id.of(uid, _uid)!!,
    number = UnsignedInt.of(number, _number),
    modality = modality,
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    numberOfInstances = UnsignedInt.of(numberOfInstances, _numberOfInstances),
    endpoint = endpoint ?: emptyList(),
    bodySite = bodySite,
    laterality = laterality,
    specimen = specimen ?: emptyList(),
    started = DateTime.of(
      value =
      FhirDateTime.fromString(started),
      element = _started,
    ),
    performer = performer ?: emptyList(),
    instance = instance ?: emptyList(),
  )

  public companion object {
    // This is the mirror of toModel. Empty lists turn into null, so a list that is null before a
    // round trip comes back as null. Each primitive is split into its value and toElement(), and
    // started is written with toString(), so it must stay parseable by FhirDateTime.fromString.
    public fun fromModel(model: ImagingStudy.Series): ImagingStudySeriesSurrogate =
        ImagingStudySeriesSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      uid = model.uid.value,
      _uid = model.uid.toElement(),
      number = model.number?.value,
      _number = model.number?.toElement(),
      modality = model.modality,
      description = model.description?.value,
      _description = model.description?.toElement(),
      numberOfInstances = model.numberOfInstances?.value,
      _numberOfInstances = model.numberOfInstances?.toElement(),
      endpoint = model.endpoint.takeIf { it.isNotEmpty() },
      bodySite = model.bodySite,
      laterality = model.laterality,
      specimen = model.specimen.takeIf { it.isNotEmpty() },
      started = model.started?.value?.toString(),
      _started = model.started?.toElement(),
      performer = model.performer.takeIf { it.isNotEmpty() },
      instance = model.instance.takeIf { it.isNotEmpty() },
    )
  }
}

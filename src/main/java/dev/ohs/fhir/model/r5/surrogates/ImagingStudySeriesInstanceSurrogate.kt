/*
 * Converts an imaging study series instance between its domain model and a flat serializable form
 * in which each primitive is split into a raw value and an underscore-prefixed Element. toModel
 * rebuilds the model from that pair, and the companion's fromModel flattens a model back into it.
 * Extension lists that are empty in the model become null in the surrogate, and null lists become
 * empty again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.ImagingStudy
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer

import kotlinx.serialization.Serializable

/**
 * sopClass is the only property without a default, so decoding fails when it is absent.
 */
@Serializable
public data class ImagingStudySeriesInstanceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var uid: String? = null,
  public var _uid: Element? = null,
  @Serializable(with = CodingSerializer::class) public var sopClass: Coding,
  public var number: Int? = null,
  public var _number: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
) {
  /**
   * The !! makes uid mandatory: if Id.of yields null, this throws NullPointerException.
   */
  public fun toModel(): ImagingStudy.Series.Instance = ImagingStudy.Series.Instance(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    uid = Id.of(this.uid, this._uid)!!,
    sopClass = this.sopClass,
    number = UnsignedInt.of(this.number, this._number),
    title = dev.ohs.fhir.model.r5.String.of(this.title, this._title),
  )

  public companion object {
    // takeIf keeps an empty extension list as null, so an empty list and a missing one look the
    // same.
    public fun fromModel(model: ImagingStudy.Series.Instance): ImagingStudySeriesInstanceSurrogate =
        ImagingStudySeriesInstanceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      uid = model.uid.value,
      _uid = model.uid.toElement(),
      sopClass = model.sopClass,
      number = model.number?.value,
      _number = model.number?.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
    )
  }
}

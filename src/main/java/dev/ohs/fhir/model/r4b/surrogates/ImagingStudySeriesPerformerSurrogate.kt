package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * The extension lists are nullable here while the model holds plain lists. Actor has no default,
 * so it must always be supplied.
 */
@Serializable
public data class ImagingStudySeriesPerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference,
) {

  /**
   * Null extension lists become empty lists, and id, function and actor pass through unchanged.
   */
  public fun toModel(): ImagingStudy.Series.Performer = ImagingStudy.Series.Performer(id, extension.orEmpty(),
      modifierExtension.orEmpty(), function, actor)

  public companion object {
    // Empty extension lists are stored as null, so converting back with toModel gives the same
    // empty lists again.
    public fun fromModel(model: ImagingStudy.Series.Performer): ImagingStudySeriesPerformerSurrogate =
        ImagingStudySeriesPerformerSurrogate(model.id,
        model.extension.takeIf { it.isNotEmpty() }, model.modifierExtension.takeIf { it.isNotEmpty() },
        model.function, model.actor)
  }
}

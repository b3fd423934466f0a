/*
 * Maps an evidence synthesis sample size between the model and a serializable shape in which the
 * description and the two counts are each stored as a raw value plus an underscore-prefixed
 * Element. fromModel unwraps these pairs and toModel rewraps them. Extension lists are null when
 * empty in the surrogate and empty lists in the model, so both directions agree on an empty list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EffectEvidenceSynthesisSampleSizeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var numberOfStudies: Int? = null,
  var _numberOfStudies: Element? = null,
  var numberOfParticipants: Int? = null,
  var _numberOfParticipants: Element? = null,
) {
  /**
   * Both counts go through Integer.of, and the description goes through the fully qualified r4
   * String because bare String means kotlin.String here. The extension lists use orEmpty, so
   * absent input yields empty lists.
   */
  fun toModel(): EffectEvidenceSynthesis.SampleSize =
    EffectEvidenceSynthesis.SampleSize(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      numberOfStudies = Integer.of(numberOfStudies, _numberOfStudies),
      numberOfParticipants = Integer.of(numberOfParticipants, _numberOfParticipants),
    )

  companion object {
    // takeIf drops empty extension lists to null, so they need not appear in the encoded output.
    // Each wrapper is read separately for its raw value and for its element.
    fun fromModel(model: EffectEvidenceSynthesis.SampleSize): EffectEvidenceSynthesisSampleSizeSurrogate =
      EffectEvidenceSynthesisSampleSizeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        numberOfStudies = model.numberOfStudies?.value,
        _numberOfStudies = model.numberOfStudies?.toElement(),
        numberOfParticipants = model.numberOfParticipants?.value,
        _numberOfParticipants = model.numberOfParticipants?.toElement(),
      )
  }
}

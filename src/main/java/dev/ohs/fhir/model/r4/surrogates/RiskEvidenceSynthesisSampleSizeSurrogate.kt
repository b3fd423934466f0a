/*
 * Converts the SampleSize part of a RiskEvidenceSynthesis between its model form and a flat
 * serializable shape. In the flat shape each primitive is split into a bare value and an
 * underscore-prefixed Element. toModel builds the model from these fields, and the companion's
 * fromModel splits a model back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RiskEvidenceSynthesis
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key can still be deserialized.
 */
@Serializable
public data class RiskEvidenceSynthesisSampleSizeSurrogate(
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
   * Null extension lists become empty lists. Each primitive is rebuilt by passing its value
   * together with its matching Element to of.
   */
  public fun toModel(): RiskEvidenceSynthesis.SampleSize =
    RiskEvidenceSynthesis.SampleSize(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      numberOfStudies = dev.ohs.fhir.model.r4.Integer.of(numberOfStudies, _numberOfStudies),
      numberOfParticipants =
        dev.ohs.fhir.model.r4.Integer.of(numberOfParticipants, _numberOfParticipants)
    )

  public companion object {
    // Empty extension lists become null. A null primitive leaves both its value and its Element
    // null.
    public fun fromModel(model: RiskEvidenceSynthesis.SampleSize):
        RiskEvidenceSynthesisSampleSizeSurrogate = RiskEvidenceSynthesisSampleSizeSurrogate(
      id = model.id,
      extension = if (model.extension.isEmpty()) null else model.extension,
      modifierExtension = if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
      description = model.description?.value,
      _description = model.description?.toElement(),
      numberOfStudies = model.numberOfStudies?.value,
      _numberOfStudies = model.numberOfStudies?.toElement(),
      numberOfParticipants = model.numberOfParticipants?.value,
      _numberOfParticipants = model.numberOfParticipants?.toElement()
    )
  }
}

/*
 * Holds the serialized shape of a citation's status date and converts it to and from the model
 * type. The model's actual flag is split here into a plain value, actual, and its element data,
 * _actual; fromModel performs the split and toModel recombines them through Boolean.of.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Citation.CitedArtifact.StatusDate], converting to and from the model
 * via [toModel] and [fromModel].
 */
@Serializable
public data class CitationCitedArtifactStatusDateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var activity: CodeableConcept,
  public var actual: Boolean? = null,
  public var _actual: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var period: Period,
) {
  /**
   * Null extension lists become empty lists, so the model never receives null for them; activity
   * and period are required and pass through unchanged.
   */
  public fun toModel(): Citation.CitedArtifact.StatusDate = Citation.CitedArtifact.StatusDate(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    activity = activity,
    actual = dev.ohs.fhir.model.r5.Boolean.of(actual, _actual),
    period = period,
  )

  public companion object {
    // Empty extension lists become null, the inverse of toModel, so they come back as empty lists
    // on the way back. When the model's actual is null, both actual and _actual are null here.
    public fun fromModel(model: Citation.CitedArtifact.StatusDate): CitationCitedArtifactStatusDateSurrogate
        = CitationCitedArtifactStatusDateSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      activity = model.activity,
      actual = model.actual?.value,
      _actual = model.actual?.toElement(),
      period = model.period,
    )
  }
}

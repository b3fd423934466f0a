/*
 * Maps a ChargeItemDefinition applicability entry to and from a flat kotlinx-serializable form
 * whose properties carry their JSON names. Only the extension lists differ in shape between the
 * two sides.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ChargeItemDefinition
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RelatedArtifact
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object missing any of these keys
 * still decodes.
 */
@Serializable
public data class ChargeItemDefinitionApplicabilitySurrogate(
  @SerialName(value = "id")
  public var id: String? = null,
  @SerialName(value = "extension")
  public var extension: List<Extension>? = null,
  @SerialName(value = "modifierExtension")
  public var modifierExtension: List<Extension>? = null,
  @SerialName(value = "condition")
  public var condition: Expression? = null,
  @SerialName(value = "effectivePeriod")
  public var effectivePeriod: Period? = null,
  @SerialName(value = "relatedArtifact")
  public var relatedArtifact: RelatedArtifact? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never receives null there. For example,
   * JSON with no extension key gives extension = []. All other fields pass through unchanged.
   */
  public fun toModel(): ChargeItemDefinition.Applicability =
    ChargeItemDefinition.Applicability(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      condition = condition,
      effectivePeriod = effectivePeriod,
      relatedArtifact = relatedArtifact,
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel, so a surrogate holding [] turns
    // into null after a round trip through the model.
    public fun fromModel(model: ChargeItemDefinition.Applicability):
        ChargeItemDefinitionApplicabilitySurrogate = ChargeItemDefinitionApplicabilitySurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      condition = model.condition,
      effectivePeriod = model.effectivePeriod,
      relatedArtifact = model.relatedArtifact,
    )
  }
}

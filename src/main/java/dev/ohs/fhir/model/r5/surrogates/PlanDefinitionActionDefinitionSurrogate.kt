/*
 * Converts a PlanDefinition action's definition choice to and from a flat, serializable form that
 * holds the canonical or URI string beside its Element metadata.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class PlanDefinitionActionDefinitionSurrogate(
  public var definitionCanonical: String? = null,
  public var _definitionCanonical: Element? = null,
  public var definitionUri: String? = null,
  public var _definitionUri: Element? = null,
): Any() {
  /**
   * Each string is rejoined with its Element before from picks the variant; the !! throws if from
   * returns null.
   */
  public fun toModel(): PlanDefinition.Action.Definition = PlanDefinition.Action.Definition.from(Canonical.of(definitionCanonical, _definitionCanonical),
      Uri.of(definitionUri, _definitionUri))!!
  public companion object {
    public fun fromModel(model: PlanDefinition.Action.Definition): PlanDefinitionActionDefinitionSurrogate {
      // If asCanonical returns null, both canonical fields stay null; the URI pair below is filled
      // the same way.
      val asCanonical = model.asCanonical()
      val definitionCanonical = asCanonical?.value?.value
      val _definitionCanonical = asCanonical?.value?.toElement()
      val asUri = model.asUri()
      val definitionUri = asUri?.value?.value
      val _definitionUri = asUri?.value?.toElement()
      return PlanDefinitionActionDefinitionSurrogate(definitionCanonical=definitionCanonical,
          _definitionCanonical=_definitionCanonical, definitionUri=definitionUri,
          _definitionUri=_definitionUri)
    }

  }
}

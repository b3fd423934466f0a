/*
 * Holds an immunization performer in a serializable shape and converts it to and from the model,
 * reading absent extension lists as empty and writing empty ones as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Suppress("ktlint")
@Serializable
public data class ImmunizationPerformerSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var function: CodeableConcept? = null,
  public var actor: Reference
) {
  /**
   * Null extension lists become empty lists, so the built performer always gets non-null lists.
   */
  public fun toModel(): Immunization.Performer = Immunization.Performer(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    function = function,
    actor = actor
  )

  public companion object {
    // Empty lists turn back into null, the reverse of toModel, so a round trip keeps the same
    // lists.
    public fun fromModel(model: Immunization.Performer): ImmunizationPerformerSurrogate =
        ImmunizationPerformerSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      function = model.function,
      actor = model.actor
    )
  }
}

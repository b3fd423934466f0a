/*
 * Converts between InventoryItem.ResponsibleOrganization and a kotlinx-serializable surrogate with
 * the same fields. fromModel turns empty extension lists into null, and toModel turns null back
 * into empty lists, so a round trip keeps list contents but cannot tell an absent list from an
 * empty one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * role and organization have no defaults, so decoding input that lacks either field fails, while
 * the other fields fall back to null.
 */
@Serializable
public data class InventoryItemResponsibleOrganizationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var role: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class)
  public var organization: Reference,
) {
  public companion object {
    /**
     * with(model) lets the arguments below read the model's properties without a prefix.
     */
    public fun fromModel(model: InventoryItem.ResponsibleOrganization):
        InventoryItemResponsibleOrganizationSurrogate =
      with(model) {
        // An element with no extensions gets extension = null here rather than an empty list.
        InventoryItemResponsibleOrganizationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          role = role,
          organization = organization,
        )
      }
  }

  /**
   * This reverses fromModel: a null list, such as one missing from decoded input, becomes
   * emptyList(), so the model never holds null lists.
   */
  public fun toModel(): InventoryItem.ResponsibleOrganization =
    InventoryItem.ResponsibleOrganization(
      id = this@InventoryItemResponsibleOrganizationSurrogate.id,
      extension = this@InventoryItemResponsibleOrganizationSurrogate.extension ?: emptyList(),
      modifierExtension = this@InventoryItemResponsibleOrganizationSurrogate.modifierExtension ?:
          emptyList(),
      role = this@InventoryItemResponsibleOrganizationSurrogate.role,
      organization = this@InventoryItemResponsibleOrganizationSurrogate.organization,
    )
}

/*
 * Holds a FHIR R5 FormularyItem resource as an immutable data class with a mutable Builder.
 * toBuilder and build convert nested elements to and from their own builders. No field is
 * required, so Builder takes no arguments, and a fresh Builder().build() yields an item with every
 * single field null and every list empty. The file declares two enums with the same three codes
 * and system, and the status field is typed with FormularyItemStatusCodes. Serialization is handed
 * to FormularyItemSerializer.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.FormularyItemSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = FormularyItemSerializer::class)
data class FormularyItem(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val code: CodeableConcept? = null,
  val status: Enumeration<FormularyItem.FormularyItemStatusCodes>? = null,
) : DomainResource() {
  /**
   * Starts from an empty Builder and fills every field. status is assigned as the same Enumeration
   * value instead of a builder, and each list is mapped into a new MutableList of builders.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      it.status = status
    }

  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var status: Enumeration<FormularyItem.FormularyItemStatusCodes>? = null

    /**
     * Each optional builder that is null yields a null field. status is copied through as is, so
     * leaving it unset gives an item with no status.
     */
    override fun build(): FormularyItem =
      FormularyItem(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        code = code?.build(),
        status = status,
      )
  }

  enum class FormularyItemStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/formularyitem-status", "Active"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/formularyitem-status", "Entered in Error"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/formularyitem-status", "Inactive");

    /**
     * Prints the code, for example entered-in-error for Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does an exact, case-sensitive lookup over the three constants. An unknown code throws
       * IllegalArgumentException carrying the enum name.
       */
      fun fromCode(code: kotlin.String): FormularyItemStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FormularyItemStatus")
    }
  }

  enum class FormularyItemStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/formularyitem-status", "Active"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/formularyitem-status", "Entered in Error"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/formularyitem-status", "Inactive");

    /**
     * Prints the code, the same text FormularyItemStatus prints for the constant of the same name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does the same lookup as FormularyItemStatus.fromCode but returns this enum, which is the
       * type the status field holds. For example, "inactive" gives Inactive.
       */
      fun fromCode(code: kotlin.String): FormularyItemStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FormularyItemStatusCodes")
    }
  }
}

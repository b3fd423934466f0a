/*
 * Converts between the AuditEvent.Entity model and a flat, serializable shape that
 * kotlinx.serialization can read and write directly; the custom serializers on the list and
 * complex fields handle the nested types. The toModel and fromModel functions are inverses over
 * this shape. Each primitive field is held as a raw value plus an underscore-prefixed Element,
 * following FHIR JSON's split of a primitive into its value and a sibling object. List fields are
 * nullable here but non-null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AuditEventEntityDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any property absent from the input simply stays null instead of
 * failing deserialization.
 */
@Serializable
public data class AuditEventEntitySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var what: @Serializable(with = ReferenceSerializer::class) Reference? = null,
  public var type: @Serializable(with = CodingSerializer::class) Coding? = null,
  public var role: @Serializable(with = CodingSerializer::class) Coding? = null,
  public var lifecycle: @Serializable(with = CodingSerializer::class) Coding? = null,
  public var securityLabel: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var query: String? = null,
  public var _query: Element? = null,
  public var detail: List<@Serializable(with = AuditEventEntityDetailSerializer::class) AuditEvent.Entity.Detail>? = null,
) {
  /**
   * Null lists become empty lists. Each value is recombined with its underscore Element through
   * the type's of factory, for example name = "scan" with _name = null is passed as
   * String.of("scan", null).
   */
  public fun toModel(): AuditEvent.Entity = AuditEvent.Entity(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    what = what,
    type = type,
    role = role,
    lifecycle = lifecycle,
    securityLabel = securityLabel.orEmpty(),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    query = Base64Binary.of(query, _query),
    detail = detail.orEmpty(),
  )

  public companion object {
    // Empty model lists map to null, so a surrogate built with an empty extension list comes back
    // from a toModel/fromModel round trip with extension = null.
    public fun fromModel(model: AuditEvent.Entity): AuditEventEntitySurrogate {
      val id: String? = model.id
      val extension: List<Extension>? = model.extension.ifEmpty { null }
      val modifierExtension: List<Extension>? = model.modifierExtension.ifEmpty { null }
      val what: Reference? = model.what
      val type: Coding? = model.type
      val role: Coding? = model.role
      val lifecycle: Coding? = model.lifecycle
      val securityLabel: List<Coding>? = model.securityLabel.ifEmpty { null }
      // A null model name yields null for both name and _name; otherwise the value and element are
      // split apart again.
      val name: kotlin.String? = model.name?.value
      val _name: Element? = model.name?.toElement()
      val description: kotlin.String? = model.description?.value
      val _description: Element? = model.description?.toElement()
      // query keeps the Base64Binary's value string as is; nothing here encodes or decodes it.
      val query: kotlin.String? = model.query?.value
      val _query: Element? = model.query?.toElement()
      val detail: List<AuditEvent.Entity.Detail>? = model.detail.ifEmpty { null }
      return AuditEventEntitySurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        what = what,
        type = type,
        role = role,
        lifecycle = lifecycle,
        securityLabel = securityLabel,
        name = name,
        _name = _name,
        description = description,
        _description = _description,
        query = query,
        _query = _query,
        detail = detail,
      )
    }
  }
}

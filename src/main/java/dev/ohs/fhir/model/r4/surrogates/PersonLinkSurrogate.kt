/*
 * Converts a Person.Link to and from a flat serializable form that stores the assurance code as a
 * plain string and keeps the rest of its element data in the separate _assurance field. fromModel
 * turns empty extension lists into null, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Person
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PersonLinkSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = ReferenceSerializer::class) var target: Reference,
    var assurance: String? = null,
    var _assurance: Element? = null,
) {
    companion object {
        fun fromModel(model: Person.Link): PersonLinkSurrogate =
            with(model) {
                PersonLinkSurrogate(
                    id = id,
                    extension = extension.takeIf { it.isNotEmpty() },
                    modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
                    target = target,
                    assurance = assurance?.value?.code,
                    _assurance = assurance?.toElement(),
                )
            }
    }

    fun toModel(): Person.Link =
        with(this) {
            Person.Link(
                id = id,
                extension = extension.orEmpty(),
                modifierExtension = modifierExtension.orEmpty(),
                target = target,
                assurance =
                    assurance?.let {
                        // When assurance is null, _assurance is dropped, because the enumeration
                        // is only rebuilt from a code.
                        Enumeration.of(Person.IdentityAssuranceLevel.fromCode(it), _assurance)
                    },
            )
        }
}

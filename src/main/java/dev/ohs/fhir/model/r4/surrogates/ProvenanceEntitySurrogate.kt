/*
 * Maps a provenance entity to and from a flat serializable form, where the role's code string and
 * its `_role` element sit in separate fields; `toModel` joins them back into an `Enumeration`,
 * while `fromModel` splits them apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ProvenanceEntitySurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var role: String? = null,
    var _role: Element? = null,
    var what: Reference,
    var agent: List<Provenance.Agent>? = null,
) {
    /**
     * Missing lists become empty lists. A null `role` throws at the `!!` here, so a surrogate
     * without a role code cannot be converted.
     */
    fun toModel(): Provenance.Entity {
        return Provenance.Entity(
            id = id ,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            role = Enumeration.of(Provenance.ProvenanceEntityRole.fromCode(role!!) , _role),
            what = what ,
            agent = agent.orEmpty(),
        )
    }

    companion object {
        /**
         * Empty lists are stored as null, so a round trip turns null back into empty. `role` takes
         * the code of the enumeration's value, or null when that value is null.
         */
        fun fromModel(model: Provenance.Entity): ProvenanceEntitySurrogate {
            return ProvenanceEntitySurrogate(
                id = model.id ,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                role = model.role.value?.code ,
                _role = model.role.toElement( ),
                what = model.what ,
                agent = model.agent.takeIf { it.isNotEmpty() },
            )
        }
    }
}

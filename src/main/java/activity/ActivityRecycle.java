/*
 * Shows four fixed channel names in a vertical RecyclerView through AdapterCanais. When the
 * activity is started with extras, it puts the value passed under the key nome into a text view
 * through a Canais object. A touch listener on the list receives item clicks and long clicks by
 * position.
 */
package activity;

import adapter.AdapterCanais;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvalio.tvabertabrasiltvonline.R;

import java.util.ArrayList;
import java.util.List;

import listener.RecyclerItemClickListener;

import model.Canais;

public class ActivityRecycle extends AppCompatActivity  {

    private RecyclerView recycler_ch;


    private Canais canalselecionado;
    private TextView textNomeCanal;
    private RecyclerView.Adapter adapterCanais;
    private List<Canais> canais = new ArrayList<>();

    RecyclerView.LayoutManager layoutManager;

    ArrayList<String>Channel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);

        // Must run before the RecyclerView and the text view are used below, because it assigns
        // both fields.
        inicializarComponentes();

        // The names are hard-coded in a fixed order, so position 0 is sbt and position 3 is band.
        Channel = new ArrayList<String>();

        Channel.add("sbt");
        Channel.add("globo");
        Channel.add("record");
        Channel.add("band");

        recycler_ch.setLayoutManager( new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it can skip measuring itself again.
        recycler_ch.setHasFixedSize( true );


        adapterCanais = new AdapterCanais(Channel, this);
        recycler_ch.setAdapter( adapterCanais );

        ///////////////////// clique envio de dados
        if (getIntent().getExtras() != null){
            // getString yields null when the extras lack a nome key, and that value goes to the
            // Canais constructor as it is.
            canalselecionado = new Canais(getIntent().getExtras().getString("nome"));
            textNomeCanal.setText(canalselecionado.getNome());



        }

        /**            configurar o evento de clique no recyclerview                 **/

        recycler_ch.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recycler_ch,
                        new RecyclerItemClickListener.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int position) {
                                Channel.get(position);




                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

    }


    /**
     * Looks up the list and the channel name text view from activity_recycle; findViewById returns
     * null if the layout lacks either id.
     */
    private void inicializarComponentes(){

        recycler_ch        = findViewById(R.id.Recycler_ch);
        textNomeCanal      = findViewById(R.id.textNomeCanal);

    }
}
